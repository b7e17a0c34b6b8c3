// Stand-in for Minecraft's EntityType: names a kind of entity.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;

public record EntityType<T extends Entity>(ResourceLocation id) {
}
