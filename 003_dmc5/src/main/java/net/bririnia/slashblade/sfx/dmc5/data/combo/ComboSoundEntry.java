/*
 * Immutable records holding one combo state's id and its timed sounds, each with tick, sound id,
 * volume and pitch.
 */
package net.bririnia.slashblade.sfx.dmc5.data.combo;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public record ComboSoundEntry(ResourceLocation comboId, List<ComboSoundEntry.TickSound> sounds) {
    public record TickSound(int tick, ResourceLocation sound, float volume, float pitch) {
        public TickSound(int tick, ResourceLocation sound) {
            this(tick, sound, 1.0f, 1.0f);
        }
    }
}
