/*
 * Skips VmdAnimation.setupAnim when an instance is called again with the same tick and partial
 * tick as its previous call. Within setupAnim, updateMotion runs with the shared skip flag set, so
 * MixinMmdMotionPlayerGL2 cancels skinning during it.
 */
package net.bririnia.slashblade.optimization.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import jp.nyatla.nymmd.MmdMotionPlayerGL2;

import mods.flammpfeil.slashblade.compat.playerAnim.VmdAnimation;

import net.bririnia.slashblade.optimization.TruePowerOptimization;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = VmdAnimation.class, remap = false)
public abstract class MixinVmdAnimation {

    @Shadow int currentTick;

    /**
     * Starts at -1 so the first setupAnim call on an instance is not taken for a repeat.
     */
    @Unique private int true_power_optimization$lastTick = -1;
    @Unique private float true_power_optimization$lastPartial = -1.0f;

    @Inject(
            method = "setupAnim(F)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private void injectSetupAnim(float tickDelta, CallbackInfo ci) {
        // Floats compare exactly, so tick 10 at 0.5 twice skips the second call, but 0.5001 runs
        // it again.
        if (this.currentTick == true_power_optimization$lastTick
                        && tickDelta == true_power_optimization$lastPartial) {
            ci.cancel();
            return;
        }
        // Recorded only when the call proceeds, so the stored pair always matches the last
        // animation actually set up.
        true_power_optimization$lastTick = currentTick;
        true_power_optimization$lastPartial = tickDelta;
    }

    @WrapOperation(
            method = "setupAnim(F)V",
            at = @At(value = "INVOKE",
                    target = "Ljp/nyatla/nymmd/MmdMotionPlayerGL2;updateMotion(F)V", remap = false))
    private void wrapUpdateMotion(MmdMotionPlayerGL2 instance, float v, Operation<Void> original) {
        // Restores the earlier value rather than false, so nesting inside another wrapped
        // updateMotion keeps the outer setting.
        boolean wasSkipping = TruePowerOptimization.shouldSkipSkinning;
        TruePowerOptimization.shouldSkipSkinning = true;
        original.call(instance, v);
        TruePowerOptimization.shouldSkipSkinning = wasSkipping;
    }
}
