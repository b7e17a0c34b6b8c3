/*
 * Wraps the updateMotion call inside LayerMainBlade's render lambda so the shared skip flag is
 * true while it runs, which makes MixinMmdMotionPlayerGL2 cancel any onUpdateSkinningMatrix call
 * made during it.
 */
package net.bririnia.slashblade.optimization.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import jp.nyatla.nymmd.MmdMotionPlayerGL2;

import mods.flammpfeil.slashblade.client.renderer.layers.LayerMainBlade;

import net.bririnia.slashblade.optimization.TruePowerOptimization;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(LayerMainBlade.class)
public abstract class MixinLayerMainBlade {

    @WrapOperation(
            method = "lambda$render$1",
            at = @At(value = "INVOKE",
                    target = "Ljp/nyatla/nymmd/MmdMotionPlayerGL2;updateMotion(F)V", remap = false))
    private void wrapUpdateMotion(MmdMotionPlayerGL2 instance, float v, Operation<Void> original) {
        // The previous value is saved and restored rather than cleared, so a nested wrapped call
        // does not reset a flag that an outer call set.
        boolean wasSkipping = TruePowerOptimization.shouldSkipSkinning;
        TruePowerOptimization.shouldSkipSkinning = true;
        original.call(instance, v);
        TruePowerOptimization.shouldSkipSkinning = wasSkipping;
    }
}
