// Stand-in for NeoForge's sounds.json provider; a sound file missing from the existing folders fails the run.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

public abstract class SoundDefinitionsProvider implements DataProvider {
    private final PackOutput output;
    private final String modId;
    private final ExistingFileHelper helper;
    private final Map<String, SoundDefinition> sounds = new LinkedHashMap<>();

    protected SoundDefinitionsProvider(PackOutput output, String modId, ExistingFileHelper helper) {
        this.output = output;
        this.modId = modId;
        this.helper = helper;
    }

    public abstract void registerSounds();

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        sounds.clear();
        registerSounds();
        JsonObject json = new JsonObject();
        sounds.forEach((name, definition) -> {
            JsonObject entry = new JsonObject();
            // Each sound is written as a bare name string, and the subtitle is written even when
            // null; NeoForge's provider writes a sound as an object when it has non-default
            // settings and leaves out a null subtitle.
            entry.addProperty("subtitle", definition.subtitle);
            JsonArray files = new JsonArray();
            for (SoundDefinition.Sound sound : definition.sounds) {
                if (!helper.exists(sound.name, ".ogg", "sounds")) {
                    throw new IllegalStateException("Sound " + sound.name + " referenced by " + name + " does not exist");
                }
                files.add(sound.name.toString());
            }
            entry.add("sounds", files);
            json.add(name, entry);
        });
        return DataProvider.saveStable(cache, json, output.getOutputFolder().resolve("assets/" + modId + "/sounds.json"));
    }

    protected static SoundDefinition definition() {
        return new SoundDefinition();
    }

    protected static SoundDefinition.Sound sound(ResourceLocation name) {
        return new SoundDefinition.Sound(name);
    }

    /** A bare name falls into the minecraft namespace. */
    protected static SoundDefinition.Sound sound(String name) {
        return sound(ResourceLocation.parse(name));
    }

    protected void add(ResourceLocation soundEvent, SoundDefinition definition) {
        if (sounds.put(soundEvent.getPath(), definition) != null) {
            throw new IllegalStateException("Sound event " + soundEvent + " was already added");
        }
    }

    @Override
    public String getName() {
        return "Sound Definitions";
    }
}
