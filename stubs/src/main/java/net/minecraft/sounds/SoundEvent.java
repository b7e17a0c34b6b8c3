// Stand-in for Minecraft's SoundEvent: a sound's location and hearing range.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location, float range) {
    /** Heard from 16 blocks, farther for volumes above 1. */
    public static SoundEvent createVariableRangeEvent(ResourceLocation location) {
        return new SoundEvent(location, 16.0f);
    }

    public ResourceLocation getLocation() {
        return location;
    }
}
