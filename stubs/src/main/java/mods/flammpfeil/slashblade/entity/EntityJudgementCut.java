// Stand-in for SlashBlade's judgement cut: sounds on its first two ticks and spawns a slash effect.
package mods.flammpfeil.slashblade.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityJudgementCut extends Projectile {
    public static final EntityType<EntityJudgementCut> TYPE = new EntityType<>(ResourceLocation.fromNamespaceAndPath("slashblade", "judgement_cut"));
    public static final EntityType<Entity> EFFECT = new EntityType<>(ResourceLocation.fromNamespaceAndPath("slashblade", "slash_effect"));
    static final SoundEvent CUT_SOUND = SoundEvent.createVariableRangeEvent(ResourceLocation.parse("entity.player.attack.sweep"));
    private boolean critical;

    public EntityJudgementCut(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public boolean getIsCritical() {
        return critical;
    }

    public void setIsCritical(boolean critical) {
        this.critical = critical;
    }

    @Override
    public void tick() {
        super.tick();
        if (tickCount <= 2) {
            this.playSound(CUT_SOUND, 0.5f, 0.8f + tickCount * 0.1f);
        }
        if (tickCount == 1) {
            Entity effect = new Entity(EFFECT, level());
            effect.setPos(getX(), getY(), getZ());
            level().addFreshEntity(effect);
        }
    }
}
