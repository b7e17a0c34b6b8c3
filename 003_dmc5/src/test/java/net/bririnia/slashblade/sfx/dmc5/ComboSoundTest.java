/*
 * Checks combo sounds loaded from data and played after combo clicks. ComboSoundManager maps a
 * combo id to timed TickSounds and gives an empty list for ids it does not know. After COMBO_A3's
 * click, the level hears each sound once at the player's position, one loop tick later than its
 * entry's tick, and a level built with true hears none of them. COMBO_A1's click sound comes after
 * the state's own sweep.
 */
package net.bririnia.slashblade.sfx.dmc5;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import mods.flammpfeil.slashblade.registry.ComboStateRegistry;

import net.bririnia.slashblade.sfx.dmc5.data.combo.ComboSoundEntry.TickSound;
import net.bririnia.slashblade.sfx.dmc5.data.combo.ComboSoundManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class ComboSoundTest {
    static ResourceLocation id(String id) {
        return ResourceLocation.parse(id);
    }

    @Test
    void loadsComboSoundsOfEveryNamespaceByComboId() throws Exception {
        // Called for its boot and server start; the player is not used.
        Players.holdingBlade(new Level(false));

        assertEquals(List.of(new TickSound(2, id("true_power_dmc5_sfx:yamato_wsh_s_04")),
                new TickSound(3, id("true_power_dmc5_sfx:swing_growndhit_01")),
                new TickSound(6, id("true_power_dmc5_sfx:yamato_wsh_s_02"))), ComboSoundManager.INSTANCE.getSounds(ComboStateRegistry.COMBO_A3.getId()));
        assertEquals(List.of(), ComboSoundManager.INSTANCE.getSounds(id("test:unknown")));
        assertEquals(List.of(new TickSound(4, id("true_power_dmc5_sfx:sa_charged"), 1, 1)), ComboSoundManager.INSTANCE.getSounds(id("test:plain")));
    }

    /** Ticks after the click at which the level heard something, with what it heard. */
    static List<String> clickAndTick(Level level, int ticks) throws Exception {
        Player player = Players.holdingBlade(level);
        ComboStateRegistry.COMBO_A3.get().clickAction(player);
        List<String> heard = new ArrayList<>();
        for (int tick = 0; tick < ticks; tick++) {
            level.tick();
            for (Level.Sound sound : level.getHeard()) {
                // Each heard sound becomes "tick path at x,y,z", and Players.holdingBlade places
                // the player at 1, 2, 3.
                heard.add(tick + " " + sound.sound().getLocation().getPath() + " at " + sound.x() + "," + sound.y() + "," + sound.z());
            }
            level.getHeard().clear();
        }
        return heard;
    }

    @Test
    void playsEachTimedSoundOnceOnTheServer() throws Exception {
        assertEquals(List.of("3 yamato_wsh_s_04 at 1.0,2.0,3.0", "4 swing_growndhit_01 at 1.0,2.0,3.0", "7 yamato_wsh_s_02 at 1.0,2.0,3.0"),
                clickAndTick(new Level(false), 12).stream().filter(s -> !s.contains("sweep")).toList());
        assertEquals(List.of(), clickAndTick(new Level(true), 12).stream().filter(s -> !s.contains("sweep")).toList());
    }

    @Test
    void playsClickSoundsOnceAfterTheStatesOwnClickAction() throws Exception {
        Level level = new Level(false);
        Player player = Players.holdingBlade(level);

        ComboStateRegistry.COMBO_A1.get().clickAction(player);
        level.tick();
        level.tick();

        // The sweep at volume 0.5 is heard before the combo's own click sound.
        assertEquals(List.of("entity.player.attack.sweep@0.5", "yamato_wsh_sheath_01_bst@1.0"), Players.heard(level));
    }
}
