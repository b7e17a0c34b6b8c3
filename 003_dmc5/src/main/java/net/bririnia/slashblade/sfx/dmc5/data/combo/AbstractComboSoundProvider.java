/*
 * Turns a subclass-supplied list of combo sound entries into one JSON data file per combo state
 * during data generation. run calls buildEntries, derives each output path from the entry's combo
 * id, serializes the entry with toJson and queues a stable write; the returned future completes
 * once every write has. The static helpers let subclasses build entries from registry holders,
 * giving timings either directly in ticks or as frames converted to ticks.
 */
package net.bririnia.slashblade.sfx.dmc5.data.combo;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import mods.flammpfeil.slashblade.registry.combo.ComboState;
import mods.flammpfeil.slashblade.util.TimeValueHelper;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * 连击音效数据提供者基类。<br>
 * 子类在 {@link #buildEntries()} 中填充所有连击音效节点，每个节点对应一个
 * {@code data/<modId>/combo_sounds/<ns>/<path>.json} 数据包文件。
 */
public abstract class AbstractComboSoundProvider implements DataProvider {
    /**
     * Pack destination whose output folder is the root under which every generated file is placed.
     */
    private final PackOutput output;
    /**
     * Namespace folder under data/ that holds every generated file; each combo id's own namespace
     * becomes a subfolder beneath it.
     */
    private final String modId;

    public AbstractComboSoundProvider(PackOutput output, String modId) {
        this.output = output;
        this.modId = modId;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        List<ComboSoundEntry> entries = buildEntries();
        Path root = this.output.getOutputFolder();
        List<CompletableFuture<?>> futures = new ArrayList<>();
        for (ComboSoundEntry entry : entries) {
            // Example: combo id a:b/c with modId m resolves to
            // <root>/data/m/combo_sounds/a/b/c.json. Two entries with the same combo id resolve to
            // the same file, so ids must be unique within buildEntries.
            Path path = root.resolve("data")
                    .resolve(this.modId)
                    .resolve("combo_sounds")
                    .resolve(entry.comboId().getNamespace())
                    .resolve(entry.comboId().getPath() + ".json");
            // Each write runs asynchronously; its future is collected so that run's result does
            // not complete before the file is saved.
            futures.add(DataProvider.saveStable(cache, toJson(entry), path));
        }
        // With no entries allOf receives an empty array and completes at once.
        return CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]));
    }

    /**
     * Volume and pitch are always written, even at their 1.0 defaults, and ticks are copied as
     * stored, so a negative tick such as -1 reaches the file unchanged.
     */
    private static JsonElement toJson(ComboSoundEntry entry) {
        JsonObject obj = new JsonObject();
        obj.addProperty("combo_id", entry.comboId().toString());
        JsonArray arr = new JsonArray();
        for (ComboSoundEntry.TickSound tickSound : entry.sounds()) {
            JsonObject soundObj = new JsonObject();
            soundObj.addProperty("tick", tickSound.tick());
            soundObj.addProperty("sound", tickSound.sound().toString());
            soundObj.addProperty("volume", tickSound.volume());
            soundObj.addProperty("pitch", tickSound.pitch());
            arr.add(soundObj);
        }
        obj.add("sounds", arr);
        return obj;
    }

    /**
     * 子类实现此方法填充所有连击音效节点。
     */
    protected abstract List<ComboSoundEntry> buildEntries();

    // ===== 辅助方法 =====

    protected static ComboSoundEntry entry(
            DeferredHolder<ComboState, ComboState> combo,
            ComboSoundEntry.TickSound... sounds
    ) {
        // List.of copies the varargs into an unmodifiable list; calling with no sounds yields an
        // empty list, which still produces a file.
        return new ComboSoundEntry(combo.getId(), List.of(sounds));
    }

    protected static ComboSoundEntry.TickSound frame(int frame, DeferredHolder<SoundEvent, SoundEvent> sound, float volume, float pitch) {
        // The helper's frame-to-tick result is cast to int, which drops any fractional part rather
        // than rounding it.
        return new ComboSoundEntry.TickSound((int) TimeValueHelper.getTicksFromFrames(frame), sound.getId(), volume, pitch);
    }

    protected static ComboSoundEntry.TickSound tick(int tick, DeferredHolder<SoundEvent, SoundEvent> sound, float volume, float pitch) {
        return new ComboSoundEntry.TickSound(tick, sound.getId(), volume, pitch);
    }

    protected static ComboSoundEntry.TickSound frame(int frame, DeferredHolder<SoundEvent, SoundEvent> sound) {
        // Same frame conversion as above, with volume and pitch left at the record's 1.0 defaults.
        return new ComboSoundEntry.TickSound((int) TimeValueHelper.getTicksFromFrames(frame), sound.getId());
    }

    protected static ComboSoundEntry.TickSound tick(int tick, DeferredHolder<SoundEvent, SoundEvent> sound) {
        return new ComboSoundEntry.TickSound(tick, sound.getId());
    }

}
