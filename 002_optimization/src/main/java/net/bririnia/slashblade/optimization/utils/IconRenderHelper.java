/*
 * Renders an item stack once into a shared square offscreen framebuffer, reads the pixels back
 * into an image and registers it as a dynamic texture, so later draws can use one textured quad in
 * place of the full item model. makeKey builds the cache key from the item id and, for blades,
 * their model, texture, damage and broken state. captureAndRegister stores the texture location
 * under that key in TEX_CACHE, and drawQuad draws a cached texture as a centred quad. IN_CAPTURE
 * is true only during the offscreen item render. Capture issues GL calls directly, so it needs the
 * thread holding the GL context.
 */
package net.bririnia.slashblade.optimization.utils;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.pipeline.TextureTarget;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexSorting;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.nio.ByteBuffer;
import java.util.Map;

import mods.flammpfeil.slashblade.capability.slashblade.BladeStateAccess;
import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.init.DefaultResources;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.bririnia.slashblade.optimization.TruePowerOptimization;
import net.bririnia.slashblade.optimization.TruePowerOptimizationClientConfig;

import org.joml.Matrix4f;
import org.joml.Matrix4fStack;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class IconRenderHelper {
    /**
     * Maps keys from makeKey to the texture locations registered for them. It is a plain
     * unsynchronized map.
     */
    public static final Map<String, ResourceLocation> TEX_CACHE = new Object2ObjectOpenHashMap<>();
    // True while an icon is being rendered into the offscreen target
    public static final ThreadLocal<Boolean> IN_CAPTURE = ThreadLocal.withInitial(() -> false);

    /**
     * Created on the first capture at the configured size and reused after that. Its size is fixed
     * at creation, so every capture assumes the same texSize.
     */
    public static TextureTarget gOffscreen;

    /**
     * Saves the main target, projection and vertex sorting first so they can be restored once the
     * image is read back.
     */
    public static void captureAndRegister(ItemStack itemStack, String key) {
        Minecraft mc = Minecraft.getInstance();
        RenderTarget prevTarget = mc.getMainRenderTarget();
        Matrix4f prevProj = new Matrix4f(RenderSystem.getProjectionMatrix());
        VertexSorting prevSort = RenderSystem.getVertexSorting();
        int texSize = TruePowerOptimizationClientConfig.ICON_TEX_SIZE;
        if (gOffscreen == null) {
            gOffscreen = new TextureTarget(texSize, texSize, true, Minecraft.ON_OSX);
        }
        gOffscreen.setClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        // Clearing to alpha 0 leaves every pixel the item does not cover transparent in the final
        // texture.
        gOffscreen.clear(Minecraft.ON_OSX);
        gOffscreen.bindWrite(true);
        GL11.glViewport(0, 0, texSize, texSize);
        // Maps pixel coordinates with y growing downward, as in the GUI. The ±5000 depth range
        // holds the -2000 shift plus the item's own depth.
        Matrix4f proj = new Matrix4f().ortho(0.0f, texSize, texSize, 0.0f, -5000.0f, 5000.0f);
        RenderSystem.setProjectionMatrix(proj, VertexSorting.ORTHOGRAPHIC_Z);
        Matrix4fStack mv = RenderSystem.getModelViewStack();
        mv.pushMatrix();
        mv.identity();
        mv.translate(0.0f, 0.0f, -2000.0f);
        mv.translate(texSize / 2f, texSize / 2f, 0.0f);
        // The item is drawn in a 16-unit GUI box that is shifted by -8 to sit on the centre. With
        // texSize 1024, zoom is 16 and the item spans 256 of the 1024 pixels, so it always fills a
        // quarter of the width.
        float zoom = (16f * texSize) / 1024f;
        mv.scale(zoom, zoom, zoom);
        mv.translate(-8.0f, -8.0f, 0.0f);
        RenderSystem.applyModelViewMatrix();
        MultiBufferSource.BufferSource bufferSource = mc.renderBuffers().bufferSource();
        IN_CAPTURE.set(true);
        try {
            GuiGraphics graphics = new GuiGraphics(mc, bufferSource);
            graphics.renderItem(itemStack, 0, 0);
            // Flushes the buffered item geometry into the offscreen target before its pixels are
            // read.
            bufferSource.endBatch();
        } finally {
            // The finally block resets the flag even if rendering throws, so later normal renders
            // are not treated as captures.
            IN_CAPTURE.set(false);
        }
        // Waits for drawing to finish, then binds the offscreen target and viewport again so
        // glReadPixels reads from it.
        GL11.glFinish();
        gOffscreen.bindWrite(true);
        GL11.glViewport(0, 0, texSize, texSize);
        // Four bytes per RGBA pixel, so texSize 256 needs 262144 bytes.
        ByteBuffer buf = BufferUtils.createByteBuffer(texSize * texSize * 4);
        GL11.glReadPixels(0, 0, texSize, texSize, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buf);
        NativeImage img = new NativeImage(NativeImage.Format.RGBA, texSize, texSize, false);
        // GL rows start at the bottom, so flip vertically while copying
        for (int y = 0; y < texSize; y++) {
            for (int x = 0; x < texSize; x++) {
                int i = (y * texSize + x) * 4;
                int r = buf.get(i) & 0xFF, g = buf.get(i + 1) & 0xFF;
                int b = buf.get(i + 2) & 0xFF, a = buf.get(i + 3) & 0xFF;
                // Puts alpha in the top byte and red in the lowest, which is the layout
                // setPixelRGBA takes.
                img.setPixelRGBA(x, texSize - 1 - y, (a << 24) | (b << 16) | (g << 8) | r);
            }
        }
        // A null key still renders the image but registers nothing and frees it. Registering an
        // existing key replaces its texture.
        if (key != null) {
            // The image now belongs to the texture, so it is not closed on this branch.
            DynamicTexture dynTex = new DynamicTexture(img);
            // The key becomes part of a resource path, so it must hold only characters that paths
            // allow.
            ResourceLocation loc = ResourceLocation.fromNamespaceAndPath(TruePowerOptimization.MODID, "cache/" + key);
            mc.getTextureManager().register(loc, dynTex);
            TEX_CACHE.put(key, loc);
        } else {
            img.close();
        }
        // Undoes the model-view change before restoring the projection and the main target.
        mv.popMatrix();
        RenderSystem.applyModelViewMatrix();
        RenderSystem.setProjectionMatrix(prevProj, prevSort);
        prevTarget.bindWrite(true);
    }

    /**
     * Empty stacks give null, which captureAndRegister treats as render without registering. A
     * plain stick gives "minecraft.stick". A blade adds parts such as "-model-texture-3/40-false",
     * so a change in damage or breakage produces a new key and a new texture.
     */
    public static String makeKey(ItemStack itemStack) {
        if (itemStack.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(itemStack.getItem());
        builder.append(id.getNamespace()).append(".").append(id.getPath());
        ISlashBladeState state = BladeStateAccess.of(itemStack).orElse(null);
        if (state != null) {
            ResourceLocation model = state.getModel().orElse(DefaultResources.resourceDefaultModel);
            builder.append("-").append(model.getNamespace()).append(".").append(model.getPath());
            ResourceLocation texture = state.getTexture().orElse(DefaultResources.resourceDefaultTexture);
            builder.append("-").append(texture.getNamespace()).append(".").append(texture.getPath());
            builder.append("-").append(state.getDamage()).append("/").append(state.getMaxDamage());
            builder.append("-").append(state.isBroken());
        }
        return builder.toString();
    }

    public static void drawQuad(ResourceLocation tex, PoseStack pose, MultiBufferSource source,
                                int packedLight, float scale, ItemStack itemStack) {
        // The foil buffer adds the glint when the stack has foil. The translucent type keeps the
        // transparent pixels see-through.
        VertexConsumer vc = ItemRenderer.getFoilBuffer(source, RenderType.entityTranslucent(tex), false, itemStack.hasFoil());
        PoseStack.Pose p = pose.last();
        Matrix4f mat = p.pose();
        // The side length is s = ICON_TEX_SIZE × scale, and f = -s/2 centres the quad on the
        // origin. For example, a size of 256 and a scale of 0.01 put the corners at ±1.28.
        float s = TruePowerOptimizationClientConfig.ICON_TEX_SIZE * scale;
        float f = -s / 2.0f;
        // v=0 is the image's top row and goes to the larger y, so the icon is drawn upright. The
        // 0.01 z lifts the quad slightly off its plane.
        vc.addVertex(mat, f, f, 0.01f).setColor(255, 255, 255, 255).setUv(0, 1)
                .setOverlay(OverlayTexture.NO_OVERLAY).setLight(packedLight).setNormal(p, 0, 1, 0);
        vc.addVertex(mat, f, s + f, 0.01f).setColor(255, 255, 255, 255).setUv(0, 0)
                .setOverlay(OverlayTexture.NO_OVERLAY).setLight(packedLight).setNormal(p, 0, 1, 0);
        vc.addVertex(mat, s + f, s + f, 0.01f).setColor(255, 255, 255, 255).setUv(1, 0)
                .setOverlay(OverlayTexture.NO_OVERLAY).setLight(packedLight).setNormal(p, 0, 1, 0);
        vc.addVertex(mat, s + f, f, 0.01f).setColor(255, 255, 255, 255).setUv(1, 1)
                .setOverlay(OverlayTexture.NO_OVERLAY).setLight(packedLight).setNormal(p, 0, 1, 0);
    }
}
