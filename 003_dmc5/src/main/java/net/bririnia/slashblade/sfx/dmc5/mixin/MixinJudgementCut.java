/*
 * Replaces the sounds of the JudgementCut slash art. In doJudgementCut the level playSound call is
 * redirected to YAMATO_IAI_WSH_01, and BATTOU_PRE_01 is scheduled on the user's input-state
 * scheduler. The spawned entity's sound is then set from its critical flag. doJudgementCutJust's
 * returned entity gets the same choice. The sound set here is the one MixinEntityJudgementCut
 * plays on the entity's first tick.
 */
package net.bririnia.slashblade.sfx.dmc5.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import mods.flammpfeil.slashblade.capability.inputstate.CapabilityInputState;
import mods.flammpfeil.slashblade.entity.EntityJudgementCut;
import mods.flammpfeil.slashblade.slasharts.JudgementCut;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.bririnia.slashblade.sfx.dmc5.registy.Dmc5Sounds;
import net.bririnia.slashblade.sfx.dmc5.util.IJudgementCut;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(JudgementCut.class)
public abstract class MixinJudgementCut {
    @WrapOperation(method = "doJudgementCut(Lnet/minecraft/world/entity/LivingEntity;)Lmods/flammpfeil/slashblade/entity/EntityJudgementCut;", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;playSound(Lnet/minecraft/world/entity/player/Player;DDDLnet/minecraft/sounds/SoundEvent;Lnet/minecraft/sounds/SoundSource;FF)V"), remap = false)
    private static void wrapDoJudgementCut(Level instance, Player player, double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch, Operation<Void> original, @Local(argsOnly = true) LivingEntity user, @Local(name = "jc") EntityJudgementCut jc) {
        // Player, position and category come from the original call, while the sound, volume and
        // pitch are replaced.
        original.call(instance, player, x, y, z, Dmc5Sounds.YAMATO_IAI_WSH_01.get(), category, 1F, 1F);
        // The scheduled sound uses the captured x, y, z and category, so it plays at the same spot
        // with delay argument 0.
        user.getData(CapabilityInputState.INPUT_STATE.get()).getScheduler().schedule("judgement_cut_battou_pre_01", 0L, (entity, manager, gameTime) -> entity.level().playSound(null, x, y, z, Dmc5Sounds.BATTOU_PRE_01.get(), category, 1F, 1F));
        // instanceof also fails on a null jc. Critical cuts get JUDGEMENT_CUT_JUST and others get
        // JUDGEMENT_CUT.
        if (jc instanceof IJudgementCut iJudgementCut) {
            iJudgementCut.true_power_dmc5_sfx$setJudgementCutSound(jc.getIsCritical() ? Dmc5Sounds.JUDGEMENT_CUT_JUST.get() : Dmc5Sounds.JUDGEMENT_CUT.get());
        }
    }

    /**
     * Injecting at RETURN means the entity already exists and its critical flag can be read.
     */
    @Inject(method = "doJudgementCutJust(Lnet/minecraft/world/entity/LivingEntity;)Lmods/flammpfeil/slashblade/entity/EntityJudgementCut;", at = @At("RETURN"))
    private static void injectDoJudgementCutJust(LivingEntity user, CallbackInfoReturnable<EntityJudgementCut> cir) {
        EntityJudgementCut judgementCut = cir.getReturnValue();
        // A null return value fails the instanceof check and is left alone.
        if (judgementCut instanceof IJudgementCut iJudgementCut) {
            iJudgementCut.true_power_dmc5_sfx$setJudgementCutSound(judgementCut.getIsCritical() ? Dmc5Sounds.JUDGEMENT_CUT_JUST.get() : Dmc5Sounds.JUDGEMENT_CUT.get());
        }
    }
}
