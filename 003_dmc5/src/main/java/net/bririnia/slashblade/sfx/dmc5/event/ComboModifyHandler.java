/*
 * Adds combo sound playback to each combo state builder passed through ComboStateRegistryEvent.
 * Each builder gets a tick action, and its existing click action is chained with a click sound
 * action. Both actions run only on the server, read the combo id from the main-hand blade state,
 * and fetch that combo's sound entries from ComboSoundManager. Entries whose tick is -1 play on
 * click, and all other entries play on the tick whose adjusted elapsed count equals their tick.
 */
package net.bririnia.slashblade.sfx.dmc5.event;

import java.util.List;

import mods.flammpfeil.slashblade.capability.slashblade.BladeStateAccess;
import mods.flammpfeil.slashblade.registry.combo.ComboState;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.bririnia.sbr_core.events.ComboStateRegistryEvent;
import net.bririnia.slashblade.sfx.dmc5.data.combo.ComboSoundEntry;
import net.bririnia.slashblade.sfx.dmc5.data.combo.ComboSoundManager;
import net.bririnia.slashblade.sfx.dmc5.mixin.AccessorComboStateBuilder;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

@EventBusSubscriber
public final class ComboModifyHandler {
    @SubscribeEvent
    public static void onComboStateRegistryEvent(ComboStateRegistryEvent event) {
        ComboState.Builder builder = event.getBuilder();
        builder.addTickAction(ComboModifyHandler::soundTick);
        // andThen keeps the click action the builder already had and runs it first, with
        // soundClick running after it.
        builder.clickAction(((AccessorComboStateBuilder) builder).getClickAction().andThen(ComboModifyHandler::soundClick));
    }

    public static void soundTick(LivingEntity livingEntity) {
        if (livingEntity.level().isClientSide) {
            return;
        }
        long elapsed = ComboState.getElapsed(livingEntity);
        // Entry ticks are compared against elapsed minus one, so an elapsed count of 5 plays
        // entries with tick 4. The long is truncated to int before the subtraction.
        int adjustElapsed = (int) elapsed - 1;
        BladeStateAccess.of(livingEntity.getMainHandItem()).ifPresent(state -> {
            ResourceLocation comboId = state.getComboSeq();
            if (comboId == null) {
                return;
            }
            List<ComboSoundEntry.TickSound> sounds = ComboSoundManager.INSTANCE.getSounds(comboId);
            // Sounds play only when the state's last processed combo tick is -1 or equals the
            // adjusted elapsed count. Otherwise nothing plays this tick.
            if (state.getLastProcessedComboTick() == -1 || state.getLastProcessedComboTick() == adjustElapsed) {
                for (ComboSoundEntry.TickSound tickSound : sounds) {
                    // The second check matters when elapsed is 0: adjustElapsed is then -1 and
                    // would otherwise match click-only entries.
                    if (tickSound.tick() != adjustElapsed || tickSound.tick() == -1) {
                        continue;
                    }
                    SoundEvent event = BuiltInRegistries.SOUND_EVENT.get(tickSound.sound());
                    // A sound id that resolves to null is skipped and does not stop the rest of
                    // the loop.
                    if (event != null) {
                        // Passing a null player leaves no player excluded from hearing the sound.
                        livingEntity.level().playSound(null, livingEntity.getX(), livingEntity.getY(), livingEntity.getZ(), event, livingEntity.getSoundSource(), tickSound.volume(), tickSound.pitch());
                    }
                }
            }
        });
    }

    public static void soundClick(LivingEntity livingEntity) {
        if (livingEntity.level().isClientSide) {
            return;
        }

        BladeStateAccess.of(livingEntity.getMainHandItem()).ifPresent(state -> {
            ResourceLocation comboId = state.getComboSeq();
            if (comboId == null) {
                return;
            }
            List<ComboSoundEntry.TickSound> sounds = ComboSoundManager.INSTANCE.getSounds(comboId);
            for (ComboSoundEntry.TickSound tickSound : sounds) {
                // Only the -1 entries, which soundTick skips, are played here.
                if (tickSound.tick() != -1) {
                    continue;
                }
                SoundEvent event = BuiltInRegistries.SOUND_EVENT.get(tickSound.sound());
                if (event != null) {
                    livingEntity.level().playSound(null, livingEntity.getX(), livingEntity.getY(), livingEntity.getZ(), event, livingEntity.getSoundSource(), tickSound.volume(), tickSound.pitch());
                }
            }
        });
    }
}
