// Stand-in for Minecraft's registries: ids to values, in registration order.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        BuiltInRegistries.REGISTRY.put(key, this);
    }

    public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
        // A repeated id replaces the old value here, while Minecraft's registry throws instead.
        registry.entries.put(id, value);
        return value;
    }

    public T get(ResourceLocation id) {
        return entries.get(id);
    }

    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> entry : entries.entrySet()) {
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }

    public Set<ResourceLocation> keySet() {
        return entries.keySet();
    }
}
