/*
 * Checks Judgement Cut sounds. doJudgementCut plays yamato_iai_wsh_01 at once, then battou_pre_01
 * and judgement_cut at volume 2.5 within three ticks, and the one entity spawned after the cut
 * stays silent. The just cut ends with judgement_cut_just at 5.0, and a cut entity added on its
 * own plays only judgement_cut_extra at 2.5.
 */
package net.bririnia.slashblade.sfx.dmc5;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import mods.flammpfeil.slashblade.entity.EntityJudgementCut;
import mods.flammpfeil.slashblade.slasharts.JudgementCut;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class JudgementCutSoundTest {
    static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    @Test
    void judgementCutPlaysItsOwnSoundsOnce() throws Exception {
        Level level = new Level(false);
        Player player = Players.holdingBlade(level);

        EntityJudgementCut cut = JudgementCut.doJudgementCut(player);
        // Heard before any tick, so this sound plays during the call itself.
        assertEquals(List.of("yamato_iai_wsh_01@1.0"), Players.heard(level));
        assertEquals(1.0f, level.getHeard().get(0).pitch());
        tick(level, 3);

        assertEquals(List.of("yamato_iai_wsh_01@1.0", "battou_pre_01@1.0", "judgement_cut@2.5"), Players.heard(level));
        // The entities after the cut in the level's list are the ones it spawned.
        List<Entity> spawned = level.getEntities().subList(level.getEntities().indexOf(cut) + 1, level.getEntities().size());
        assertEquals(1, spawned.size());
        assertTrue(spawned.get(0).isSilent());
    }

    @Test
    void justAndDirectCutsPlayTheirOwnSound() throws Exception {
        Level level = new Level(false);
        Player player = Players.holdingBlade(level);
        JudgementCut.doJudgementCutJust(player);
        tick(level, 3);
        assertEquals(List.of("yamato_iai_wsh_01@1.0", "battou_pre_01@1.0", "judgement_cut_just@5.0"), Players.heard(level));

        Level other = new Level(false);
        // Added without a player, this cut plays only its own extra sound.
        other.addFreshEntity(new EntityJudgementCut(EntityJudgementCut.TYPE, other));
        tick(other, 3);
        assertEquals(List.of("judgement_cut_extra@2.5"), Players.heard(other));
    }
}
