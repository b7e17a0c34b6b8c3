/*
 * Loads the combo sound JSON files from every namespace's combo_sounds folder on each data reload
 * and answers per-combo lookups. apply parses each file into a fresh map keyed by the combo_id
 * field, not by the file's location, then swaps that map in as a whole; getSounds reads whichever
 * map was last installed.
 */
package net.bririnia.slashblade.sfx.dmc5.data.combo;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

public class ComboSoundManager extends SimpleJsonResourceReloadListener {
    private static final Gson GSON = new Gson();
    public static final ComboSoundManager INSTANCE = new ComboSoundManager();

    /**
     * Starts empty so lookups made before the first reload return no sounds.
     */
    private Map<ResourceLocation, List<ComboSoundEntry.TickSound>> soundMap = Map.of();

    public ComboSoundManager() {
        super(GSON, "combo_sounds");
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> entries, ResourceManager rm, ProfilerFiller profiler) {
        Map<ResourceLocation, List<ComboSoundEntry.TickSound>> map = new HashMap<>();
        for (JsonElement element : entries.values()) {
            JsonObject obj = element.getAsJsonObject();
            ResourceLocation comboId = ResourceLocation.parse(obj.get("combo_id").getAsString());
            List<ComboSoundEntry.TickSound> sounds = new ArrayList<>();
            for (JsonElement soundEl : obj.getAsJsonArray("sounds")) {
                JsonObject soundObj = soundEl.getAsJsonObject();
                int tick = soundObj.get("tick").getAsInt();
                ResourceLocation sound = ResourceLocation.parse(soundObj.get("sound").getAsString());
                // Absent volume or pitch fall back to 1, matching the generator's defaults; a
                // missing combo_id, tick or sound field, or a non-object element, throws instead.
                float volume = Objects.requireNonNullElse(soundObj.get("volume"), new JsonPrimitive(1)).getAsFloat();
                float pitch = Objects.requireNonNullElse(soundObj.get("pitch"), new JsonPrimitive(1)).getAsFloat();
                sounds.add(new ComboSoundEntry.TickSound(tick, sound, volume, pitch));
            }
            // If two files share a combo_id, the one visited last replaces the earlier list.
            map.put(comboId, sounds);
        }
        this.soundMap = map;
    }

    public List<ComboSoundEntry.TickSound> getSounds(ResourceLocation comboId) {
        // Unknown combo ids give an empty list, the same result as a file whose sounds array is
        // empty.
        return this.soundMap.getOrDefault(comboId, List.of());
    }
}
