// Stand-in for SlashBlade's default blade model and texture.
package mods.flammpfeil.slashblade.init;

import net.minecraft.resources.ResourceLocation;

public class DefaultResources {
    public static final ResourceLocation resourceDefaultModel = ResourceLocation.fromNamespaceAndPath("slashblade", "model/blade.obj");
    public static final ResourceLocation resourceDefaultTexture = ResourceLocation.fromNamespaceAndPath("slashblade", "model/blade.png");
}
