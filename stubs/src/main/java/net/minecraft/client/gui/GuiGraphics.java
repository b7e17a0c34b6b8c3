// Stand-in for Minecraft's GuiGraphics: an item is drawn as a 16-pixel icon; a blade through SlashBlade's item renderer.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import mods.flammpfeil.slashblade.client.renderer.SlashBladeTEISR;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public static final int FULL_BRIGHT = 0xF000F0;
    private final MultiBufferSource.BufferSource bufferSource;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
        this.bufferSource = bufferSource;
    }

    public void renderItem(ItemStack stack, int x, int y) {
        if (stack.isEmpty()) {
            return;
        }
        pose.pushPose();
        pose.translate(x + 8, y + 8, 150);
        pose.scale(16.0f, -16.0f, 16.0f);
        // This stub draws only blades; Minecraft draws every item through its item renderer.
        if (stack.getItem() instanceof ItemSlashBlade) {
            new SlashBladeTEISR().renderIcon(stack, pose, bufferSource, FULL_BRIGHT, SlashBladeTEISR.ICON_SCALE, true);
        }
        pose.popPose();
    }
}
