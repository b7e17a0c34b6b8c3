/*
 * Plays a one-shot charged sound on the server while a living entity is using a blade, once the
 * charge outcome reaches Success. doFakeChargeAction works out an ArtsType from how long use has
 * been held, the blade state and the current combo state. onTick plays SA_CHARGED when the result
 * is Success and the flag in the entity's persistent data is unset. Any other result clears the
 * flag, so the sound can play again on the next charge.
 */
package net.bririnia.slashblade.sfx.dmc5.event;

import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.Range;
import com.google.common.collect.RangeMap;

import java.util.Map;
import java.util.Objects;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.registry.ComboStateRegistry;
import mods.flammpfeil.slashblade.registry.combo.ComboState;
import mods.flammpfeil.slashblade.slasharts.SlashArts;
import mods.flammpfeil.slashblade.slasharts.SlashArts.ArtsType;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.bririnia.slashblade.sfx.dmc5.registy.Dmc5Sounds;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

import org.jetbrains.annotations.Nullable;

@EventBusSubscriber
public final class TickHandler {
    /**
     * The flag is true from the tick the charged sound plays until a tick whose result is not
     * Success.
     */
    public static final String CHARGED_SOUND_FLAG_KEY = "true_power_dmc5_sfx.charged_sound_flag";

    @SubscribeEvent
    public static void onTick(SlashBladeEvent.UpdateEvent event) {
        if (event.getEntity() instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide() && livingEntity.isUsingItem()) {
            CompoundTag persistentData = livingEntity.getPersistentData();
            ItemStack blade = event.getBlade();
            ISlashBladeState state = event.getSlashBladeState();
            // This gives the ticks held so far: with a use duration of 72000 and 71990 ticks
            // remaining, elapsed is 10.
            int elapsed = blade.getUseDuration(livingEntity) - livingEntity.getUseItemRemainingTicks();
            ArtsType chargeAction = doFakeChargeAction(state, livingEntity, elapsed);
            if (chargeAction == ArtsType.Success) {
                // Without the flag the sound would replay on every tick that stays at Success.
                if (!persistentData.getBoolean(CHARGED_SOUND_FLAG_KEY)) {
                    persistentData.putBoolean(CHARGED_SOUND_FLAG_KEY, true);
                    livingEntity.level().playSound(null, livingEntity.getX(), livingEntity.getY(), livingEntity.getZ(), Dmc5Sounds.SA_CHARGED.get(), livingEntity.getSoundSource(), 1.0f, 1.0f);
                }
            } else {
                persistentData.putBoolean(CHARGED_SOUND_FLAG_KEY, false);
            }
        }
    }

    @Nullable
    public static ArtsType doFakeChargeAction(ISlashBladeState state, LivingEntity user, int elapsed) {
        // The first two ticks of use always fail.
        if (elapsed <= 2) {
            return ArtsType.Fail;
        }

        if (state.isBroken() || state.isSealed()) {
            return ArtsType.Fail;
        }

        Map.Entry<Integer, ResourceLocation> currentloc = state.resolvCurrentComboStateTicks(user);

        ComboState current = ComboStateRegistry.REGISTRY.get(currentloc.getValue());

        if (current == null) {
            return ArtsType.Fail;
        } else if (!ComboStateRegistry.NONE.getId().equals(currentloc.getValue()) && Objects.equals(current.getNext(user), currentloc.getValue())) {
            return ArtsType.Fail;
        }

        int fullChargeTicks = state.getFullChargeTicks(user);
        int justReceptionSpan = SlashArts.getJustReceptionSpan(user);
        // With 9 full-charge ticks and a reception span of 3, justChargePeriod is 12.
        int justChargePeriod = fullChargeTicks + justReceptionSpan;

        // The three ranges cover every integer, so get never misses. Under the example numbers,
        // elapsed below 9 is Fail, 9 to 11 is Jackpot, and 12 or more is Success.
        RangeMap<Integer, ArtsType> charge_accept = ImmutableRangeMap.<Integer, ArtsType>builder()
                .put(Range.lessThan(fullChargeTicks), ArtsType.Fail)
                .put(Range.closedOpen(fullChargeTicks, justChargePeriod), ArtsType.Jackpot)
                .put(Range.atLeast(justChargePeriod), ArtsType.Success).build();

        ArtsType type = charge_accept.get(elapsed);
        // A non-Jackpot result is replaced by releaseAction's result unless that is Fail. A
        // Jackpot result never reaches Success, so it never triggers the sound in onTick.
        if (type != ArtsType.Jackpot) {
            ArtsType result = current.releaseAction(user, currentloc.getKey());
            if (result != ArtsType.Fail) {
                type = result;
            }
        }
        return type;
    }
}
