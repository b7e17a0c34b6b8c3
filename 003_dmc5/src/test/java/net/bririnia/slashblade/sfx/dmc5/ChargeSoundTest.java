/*
 * Holds use with a blade, records on which ticks sa_charged plays, and checks
 * TickHandler.doFakeChargeAction. Charging fails at 2 and 8 ticks, gives Jackpot at 9 and 11, and
 * gives Success at 12, and it fails whenever the blade is broken or sealed.
 */
package net.bririnia.slashblade.sfx.dmc5;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import mods.flammpfeil.slashblade.capability.slashblade.BladeStateAccess;
import mods.flammpfeil.slashblade.capability.slashblade.SlashBladeState;
import mods.flammpfeil.slashblade.slasharts.SlashArts.ArtsType;

import net.bririnia.slashblade.sfx.dmc5.event.TickHandler;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class ChargeSoundTest {
    /** The ticks of use at which sa_charged was heard. */
    static List<Integer> holdUse(Level level, Player player, int ticks) {
        List<Integer> charged = new ArrayList<>();
        player.startUsingItem();
        for (int tick = 1; tick <= ticks; tick++) {
            level.tick();
            if (Players.heard(level).contains("sa_charged@1.0")) {
                charged.add(tick);
            }
            // Cleared each tick so that a sound is counted only on the tick it played.
            level.getHeard().clear();
        }
        player.stopUsingItem();
        return charged;
    }

    @Test
    void playsOnceWhenTheChargeReachesSuccessAndAgainAfterANewCharge() throws Exception {
        Level level = new Level(false);
        Player player = Players.holdingBlade(level);

        // Twenty ticks of use hear the sound only at 12, and not again while use goes on.
        assertEquals(List.of(12), holdUse(level, player, 20));
        // One idle tick passes between holds, and the second hold hears the sound at 12 again, so
        // the played state resets after release.
        level.tick();
        assertEquals(List.of(12), holdUse(level, player, 14));
    }

    @Test
    void chargeRules() throws Exception {
        Player player = Players.holdingBlade(new Level(false));
        SlashBladeState state = (SlashBladeState) BladeStateAccess.of(player.getMainHandItem()).orElseThrow();

        assertEquals(ArtsType.Fail, TickHandler.doFakeChargeAction(state, player, 2));
        assertEquals(ArtsType.Fail, TickHandler.doFakeChargeAction(state, player, 8));
        assertEquals(ArtsType.Jackpot, TickHandler.doFakeChargeAction(state, player, 9));
        assertEquals(ArtsType.Jackpot, TickHandler.doFakeChargeAction(state, player, 11));
        assertEquals(ArtsType.Success, TickHandler.doFakeChargeAction(state, player, 12));
        // Each flag is reset before the next is set, so broken and sealed are each shown to fail
        // on their own.
        state.broken = true;
        assertEquals(ArtsType.Fail, TickHandler.doFakeChargeAction(state, player, 12));
        state.broken = false;
        state.sealed = true;
        assertEquals(ArtsType.Fail, TickHandler.doFakeChargeAction(state, player, 12));
    }
}
