/*
 * Boots the mods and starts a server, then checks the sound event registry and reload listeners.
 * JUDGEMENT_CUT should resolve to prefix("judgement_cut"), the mod namespace should hold 56 sound
 * events, and SA_CHARGED should be found by its id. ComboSoundManager should be registered as a
 * reload listener.
 */
package net.bririnia.slashblade.sfx.dmc5;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.bririnia.slashblade.sfx.dmc5.data.combo.ComboSoundManager;
import net.bririnia.slashblade.sfx.dmc5.registy.Dmc5Sounds;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.loading.FMLLoader;

import org.junit.jupiter.api.Test;

class ModLoadTest {
    @Test
    void registersEverySoundEventAndAddsTheComboSoundManager() throws Exception {
        FMLLoader.boot();
        FMLLoader.startServer();

        assertEquals(TruePowerDmc5Sfx.prefix("judgement_cut"), Dmc5Sounds.JUDGEMENT_CUT.get().getLocation());
        // 56 is also the number of entries written to sounds.json.
        assertEquals(56, BuiltInRegistries.SOUND_EVENT.keySet().stream().filter(id -> id.getNamespace().equals(TruePowerDmc5Sfx.MODID)).count());
        assertEquals(Dmc5Sounds.SA_CHARGED.get(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("true_power_dmc5_sfx:sa_charged")));
        assertTrue(FMLLoader.RELOAD_LISTENERS.containsKey(ComboSoundManager.INSTANCE));
    }
}
