// Stand-in for Minecraft's client start: loads every mod on the class path, starts the integrated server and says what each mod loaded.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.common.ModConfigSpec;

public class Main {
    public static void main(String[] args) throws Exception {
        // This stub reads only --gameDir, while Minecraft's client reads many more options.
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) {
                System.setProperty("gameDir", args[i + 1]);
            }
        }
        List<FMLLoader.LoadedMod> mods = FMLLoader.boot();
        // This stub starts the integrated server at once, while Minecraft starts it only when a
        // single-player world opens.
        FMLLoader.startServer();
        for (FMLLoader.LoadedMod mod : mods) {
            String modId = mod.container().getModId();
            List<String> loaded = new ArrayList<>();
            mod.mixins().forEach((config, classes) -> loaded.add("mixins " + config + " applied to " + classes));
            for (ModConfig config : mod.container().getConfigs()) {
                for (ModConfigSpec.IntValue value : config.spec().getValues()) {
                    loaded.add("config " + config.fileName() + " " + value.getPath() + " = " + value.get());
                }
            }
            BuiltInRegistries.REGISTRY.forEach((key, registry) -> {
                long count = registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).count();
                if (count > 0) {
                    loaded.add(count + " " + key.location().getPath() + " entries registered");
                }
            });
            for (Map.Entry<SimpleJsonResourceReloadListener, Integer> listener : FMLLoader.RELOAD_LISTENERS.entrySet()) {
                if (mod.classes().contains(listener.getKey().getClass().getName())) {
                    loaded.add(listener.getKey().getClass().getSimpleName() + " loaded " + listener.getValue() + " entries");
                }
            }
            System.out.println("[" + modId + "] " + String.join("; ", loaded));
        }
    }
}
