/*
 * Runs data generation into a temporary folder with src/main/resources as existing files, then
 * reads the output. sounds.json should hold 56 entries, including judgement_cut's subtitle key and
 * file. Each combo has its own JSON under combo_sounds, whose entries carry tick, sound, volume
 * and pitch.
 */
package net.bririnia.slashblade.sfx.dmc5;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.neoforged.fml.loading.FMLLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenerationTest {
    @TempDir
    Path out;

    JsonObject read(String path) throws Exception {
        return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
    }

    JsonArray comboSounds(String comboFile) throws Exception {
        return read("data/true_power_dmc5_sfx/combo_sounds/" + comboFile).getAsJsonArray("sounds");
    }

    @Test
    void writesSoundDefinitionsAndComboSoundsInTicks() throws Exception {
        // Both the combo sounds and sounds.json are read below, so the run must include both the
        // server and client providers.
        FMLLoader.runData(out, List.of(Path.of("src/main/resources")), true, true);

        JsonObject sounds = read("assets/true_power_dmc5_sfx/sounds.json");
        // 56 matches the number of sound events the mod registers, as checked in ModLoadTest.
        assertEquals(56, sounds.size());
        JsonObject cut = sounds.getAsJsonObject("judgement_cut");
        assertEquals("subtitles.true_power_dmc5_sfx.judgement_cut", cut.get("subtitle").getAsString());
        assertEquals("true_power_dmc5_sfx:judgement_cut", cut.getAsJsonArray("sounds").get(0).getAsString());

        // Combo files are grouped in folders, here slashblade and truepower.
        JsonArray end2 = comboSounds("slashblade/combo_a3_end2.json");
        assertEquals(0, end2.get(0).getAsJsonObject().get("tick").getAsInt());
        assertEquals(10, end2.get(1).getAsJsonObject().get("tick").getAsInt());

        JsonObject voidSlash = comboSounds("truepower/void_slash.json").get(0).getAsJsonObject();
        assertEquals("true_power_dmc5_sfx:speace_slash_bst", voidSlash.get("sound").getAsString());
        assertEquals(6, voidSlash.get("tick").getAsInt());
        assertEquals(2.5f, voidSlash.get("volume").getAsFloat());
        assertEquals(1.0f, voidSlash.get("pitch").getAsFloat());
    }
}
