/*
 * Draws SlashBlade item icons as a cached texture on a quad instead of rendering the full model.
 * On a cache miss the icon is captured once through IconRenderHelper, and the reentrant render
 * made during that capture passes through untouched while IN_CAPTURE is set. If no key or no
 * texture results, the original renderIcon runs.
 */
package net.bririnia.slashblade.optimization.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import mods.flammpfeil.slashblade.client.renderer.SlashBladeTEISR;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.bririnia.slashblade.optimization.utils.IconRenderHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = SlashBladeTEISR.class, remap = false)
public abstract class MixinSlashBladeTEISR {

    @Inject(
            method = "renderIcon(Lnet/minecraft/world/item/ItemStack;Lcom/mojang/blaze3d/vertex/PoseStack;" +
                    "Lnet/minecraft/client/renderer/MultiBufferSource;IFZ)V",
            at = @At("HEAD"),
            cancellable = true,
            remap = false)
    private void hookRenderIcon(ItemStack stack, PoseStack matrixStack,
                                MultiBufferSource bufferIn, int light, float scale,
                                boolean renderDurability, CallbackInfo ci) {
        // Allow the reentrant call during captureAndRegister() to run normally
        if (IconRenderHelper.IN_CAPTURE.get()) return;

        String key = IconRenderHelper.makeKey(stack);
        if (key == null) return; // no cache key, fall through to the original render

        ResourceLocation tex = IconRenderHelper.TEX_CACHE.get(key);
        if (tex == null) {
            // Cache miss: capture the icon and register it as a texture
            IconRenderHelper.captureAndRegister(stack, key);
            // The result is read back from the cache, not from the capture call, so an entry
            // missing here is the only sign of failure.
            tex = IconRenderHelper.TEX_CACHE.get(key);
            if (tex == null) return; // capture failed, fall through
        }

        // Cancelling happens only after the quad is drawn, so every earlier return leaves the
        // original render in place.
        IconRenderHelper.drawQuad(tex, matrixStack, bufferIn, light, scale, stack);
        ci.cancel();
    }
}
