// Stand-in for SlashBlade's judgement cut slash art: a cut at the user's position, with its sound.
package mods.flammpfeil.slashblade.slasharts;

import mods.flammpfeil.slashblade.entity.EntityJudgementCut;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class JudgementCut {
    static final SoundEvent SOUND = SoundEvent.createVariableRangeEvent(ResourceLocation.parse("entity.enderman.teleport"));

    public static EntityJudgementCut doJudgementCut(LivingEntity user) {
        Level level = user.level();
        EntityJudgementCut jc = new EntityJudgementCut(EntityJudgementCut.TYPE, level);
        // This stub places the cut just above the user; SlashBlade places it at the locked-on
        // target or at the point the user looks at.
        jc.setPos(user.getX(), user.getY() + 1.0, user.getZ());
        level.playSound(null, jc.getX(), jc.getY(), jc.getZ(), SOUND, SoundSource.PLAYERS, 0.5f, 0.8f);
        level.addFreshEntity(jc);
        return jc;
    }

    public static EntityJudgementCut doJudgementCutJust(LivingEntity user) {
        EntityJudgementCut jc = doJudgementCut(user);
        jc.setIsCritical(true);
        return jc;
    }
}
