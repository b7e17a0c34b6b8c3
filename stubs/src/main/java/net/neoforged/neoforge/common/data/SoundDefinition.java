// Stand-in for NeoForge's sound definition: a subtitle and the sound files of one event.
package net.neoforged.neoforge.common.data;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class SoundDefinition {
    String subtitle;
    final List<Sound> sounds = new ArrayList<>();

    public SoundDefinition subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public SoundDefinition with(Sound... sounds) {
        this.sounds.addAll(List.of(sounds));
        return this;
    }

    public static class Sound {
        final ResourceLocation name;

        Sound(ResourceLocation name) {
            this.name = name;
        }
    }
}
