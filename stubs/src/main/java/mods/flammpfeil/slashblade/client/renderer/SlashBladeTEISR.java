// Stand-in for SlashBlade's item renderer: a blade's icon is its OBJ model, drawn with its texture.
package mods.flammpfeil.slashblade.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mods.flammpfeil.slashblade.capability.slashblade.BladeStateAccess;
import mods.flammpfeil.slashblade.client.renderer.model.obj.WavefrontObject;
import mods.flammpfeil.slashblade.init.DefaultResources;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class SlashBladeTEISR {
    /** The scale the GUI passes for an item icon. */
    public static final float ICON_SCALE = 0.0078125f;
    private static final Map<ResourceLocation, WavefrontObject> MODELS = new ConcurrentHashMap<>();

    /**
     * renderDurability is ignored here, so no durability bar is drawn, unlike SlashBlade's
     * renderer, which draws one when it is true.
     */
    public void renderIcon(ItemStack stack, PoseStack matrixStack, MultiBufferSource bufferIn, int lightIn, float scale, boolean renderDurability) {
        BladeStateAccess.of(stack).ifPresent(state -> {
            WavefrontObject model = MODELS.computeIfAbsent(state.getModel().orElse(DefaultResources.resourceDefaultModel), WavefrontObject::new);
            ResourceLocation texture = state.getTexture().orElse(DefaultResources.resourceDefaultTexture);
            matrixStack.pushPose();
            matrixStack.scale(scale, scale, scale);
            model.tessellateAll(bufferIn.getBuffer(RenderType.entityTranslucent(texture)), matrixStack, lightIn, 0xFFFFFFFF);
            matrixStack.popPose();
        });
    }
}
