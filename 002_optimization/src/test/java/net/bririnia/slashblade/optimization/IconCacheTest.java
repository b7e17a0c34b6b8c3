/*
 * Renders blade icons through SlashBladeTEISR.renderIcon and checks the icon cache. The first
 * render of a stack captures a DynamicTexture that is ICON_TEX_SIZE pixels wide and stores it in
 * the static IconRenderHelper.TEX_CACHE under a key built from the blade's item, model, texture
 * and damage. Every render draws just one four-vertex entityTranslucent quad of that texture. A
 * repeat render reuses the texture, a damaged stack gets its own entry, and an empty stack draws
 * and caches nothing.
 */
package net.bririnia.slashblade.optimization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Map;

import mods.flammpfeil.slashblade.capability.slashblade.BladeStateAccess;
import mods.flammpfeil.slashblade.capability.slashblade.SlashBladeState;
import mods.flammpfeil.slashblade.client.renderer.SlashBladeTEISR;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.bririnia.slashblade.optimization.utils.IconRenderHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.FMLLoader;

import org.junit.jupiter.api.Test;

class IconCacheTest {
    static MultiBufferSource.BufferSource renderIcon(ItemStack stack) {
        MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
        // 0xF000F0 is full-bright packed light, and the 0.01 scale turns texture pixels into quad
        // width, as checked below.
        new SlashBladeTEISR().renderIcon(stack, new PoseStack(), buffer, 0xF000F0, 0.01f, true);
        return buffer;
    }

    static DynamicTexture texture(ResourceLocation location) {
        return Minecraft.getInstance().getTextureManager().getTexture(location);
    }

    @Test
    void firstRenderCapturesTheIconAndLaterRendersDrawItsQuad() throws Exception {
        FMLLoader.boot();
        ItemStack blade = new ItemStack(ItemSlashBlade.SLASHBLADE);
        // The 0/40 part follows the blade's damage: a damage of 5 gives 5/40 further down.
        String key = "slashblade.slashblade-slashblade.model/blade.obj-slashblade.model/blade.png-0/40-false";

        MultiBufferSource.BufferSource first = renderIcon(blade);
        ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("true_power_optimization", "cache/" + key);
        // The static cache must hold only this entry, so it has to be empty before the first
        // render.
        assertEquals(Map.of(key, texture), IconRenderHelper.TEX_CACHE);
        assertEquals(TruePowerOptimizationClientConfig.ICON_TEX_SIZE, texture(texture).getPixels().getWidth());
        assertEquals(List.of(RenderType.entityTranslucent(texture)), List.copyOf(first.builders.keySet()));
        List<float[]> quad = first.builders.get(RenderType.entityTranslucent(texture)).vertices;
        assertEquals(4, quad.size());
        // Index 0 is x in the stub BufferBuilder layout, and corners 0 and 2 span the quad, so a
        // size of 512 gives a width of 5.12.
        assertEquals(TruePowerOptimizationClientConfig.ICON_TEX_SIZE * 0.01f, quad.get(2)[0] - quad.get(0)[0], 1e-4f);

        // Kept so the second render can be shown to reuse the same texture object instead of
        // capturing again.
        DynamicTexture captured = texture(texture);
        MultiBufferSource.BufferSource second = renderIcon(blade);
        assertSame(captured, texture(texture));
        assertEquals(1, IconRenderHelper.TEX_CACHE.size());
        assertEquals(4, second.builders.get(RenderType.entityTranslucent(texture)).vertices.size());

        ItemStack worn = new ItemStack(ItemSlashBlade.SLASHBLADE);
        ((SlashBladeState) BladeStateAccess.of(worn).orElseThrow()).damage = 5;
        renderIcon(worn);
        ResourceLocation wornTexture = IconRenderHelper.TEX_CACHE.get(key.replace("-0/40", "-5/40"));
        assertEquals("cache/" + key.replace("-0/40", "-5/40"), wornTexture.getPath());

        // An empty stack draws nothing and, as the next check shows, adds no cache entry.
        assertEquals(Map.of(), renderIcon(ItemStack.EMPTY).builders);
        assertEquals(2, IconRenderHelper.TEX_CACHE.size());
    }
}
