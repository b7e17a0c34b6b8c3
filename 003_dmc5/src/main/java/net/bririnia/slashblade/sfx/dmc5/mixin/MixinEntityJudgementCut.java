/*
 * Gives each judgement cut entity a per-instance sound that replaces the entity's own sound. The
 * constructor sets JUDGEMENT_CUT_EXTRA as a default, which MixinJudgementCut may overwrite through
 * IJudgementCut after creating the entity. The stored sound plays when a tick starts with
 * tickCount at 1. The entity's own playSound calls inside tick are dropped, and any entity that
 * tick adds to the level is made silent first.
 */
package net.bririnia.slashblade.sfx.dmc5.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import mods.flammpfeil.slashblade.entity.EntityJudgementCut;
import mods.flammpfeil.slashblade.entity.Projectile;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.bririnia.slashblade.sfx.dmc5.registy.Dmc5Sounds;
import net.bririnia.slashblade.sfx.dmc5.util.IJudgementCut;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityJudgementCut.class)
public abstract class MixinEntityJudgementCut extends Projectile implements IJudgementCut {
    /**
     * Holds the sound played on tick 1 and is read only by injectTick.
     */
    @Unique
    private SoundEvent true_power_dmc5_sfx$judgementCutSound;

    /**
     * This constructor exists so the class compiles against Projectile. Mixin does not copy it
     * into the target.
     */
    protected MixinEntityJudgementCut(EntityType<? extends net.minecraft.world.entity.projectile.Projectile> type, Level worldIn) {
        super((EntityType) type, worldIn);
    }

    @Shadow
    public abstract boolean getIsCritical();

    @Override
    public void true_power_dmc5_sfx$setJudgementCutSound(@NotNull SoundEvent judgementCutSound) {
        this.true_power_dmc5_sfx$judgementCutSound = judgementCutSound;
    }

    /**
     * Injecting at RETURN sets the default after the target constructor has run, so a later setter
     * call from MixinJudgementCut overwrites it.
     */
    @Inject(method = "<init>(Lnet/minecraft/world/entity/EntityType;Lnet/minecraft/world/level/Level;)V", at = @At("RETURN"))
    private void injectInit(EntityType<? extends Projectile> type, Level worldIn, CallbackInfo ci) {
        this.true_power_dmc5_sfx$setJudgementCutSound(Dmc5Sounds.JUDGEMENT_CUT_EXTRA.get());
    }

    @Inject(method = "tick()V", at = @At("HEAD"))
    private void injectTick(CallbackInfo ci) {
        // The sound plays once per entity. Critical cuts play it at volume 5 and others at 2.5.
        if (tickCount == 1) {
            this.playSound(this.true_power_dmc5_sfx$judgementCutSound, getIsCritical() ? 5F : 2.5F, 1F);
        }
    }

    /**
     * This applies to each matching playSound call in tick, because it sets no ordinal.
     */
    @WrapOperation(method = "tick()V", at = @At(value = "INVOKE", target = "Lmods/flammpfeil/slashblade/entity/EntityJudgementCut;playSound(Lnet/minecraft/sounds/SoundEvent;FF)V"))
    private static void wrapPlaySound(EntityJudgementCut instance, SoundEvent soundEvent, float volume, float pitch, Operation<Void> original) {
        // The original sound is suppressed; injectTick plays the replacement instead.
    }

    @WrapOperation(method = "tick()V", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;addFreshEntity(Lnet/minecraft/world/entity/Entity;)Z"))
    private static boolean wrapAddFreshEntity(Level instance, Entity entity, Operation<Boolean> original) {
        // The entity is silenced before it is added, and addFreshEntity's own result is returned
        // unchanged.
        entity.setSilent(true);
        return original.call(instance, entity);
    }
}
