// Stand-in for Minecraft's JSON reload listener: every data/namespace/directory/**.json as namespace:path, handed to apply.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener {
    private final Gson gson;
    private final String directory;

    public SimpleJsonResourceReloadListener(Gson gson, String directory) {
        this.gson = gson;
        this.directory = directory;
    }

    /** The host's reload; gives the number of files read. */
    public int reload(ResourceManager manager) {
        Map<ResourceLocation, JsonElement> entries = new HashMap<>();
        manager.listResources(directory).forEach((id, text) -> {
            if (id.getPath().endsWith(".json")) {
                String path = id.getPath().substring(0, id.getPath().length() - ".json".length());
                // A malformed file throws here, while Minecraft logs the error and skips that
                // file.
                entries.put(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), path), gson.fromJson(text, JsonElement.class));
            }
        });
        apply(entries, manager, ProfilerFiller.INACTIVE);
        return entries.size();
    }

    protected abstract void apply(Map<ResourceLocation, JsonElement> entries, ResourceManager manager, ProfilerFiller profiler);
}
