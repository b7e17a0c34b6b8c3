// Stand-in for SlashBlade's blade state: combo, timing, charge, look and wear of one blade.
package mods.flammpfeil.slashblade.capability.slashblade;

import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public interface ISlashBladeState {
    ResourceLocation getComboSeq();

    void setComboSeq(ResourceLocation comboSeq);

    long getLastActionTime();

    void setLastActionTime(long time);

    /** -1 until a tick of the current combo state is processed. */
    long getLastProcessedComboTick();

    void setLastProcessedComboTick(long tick);

    boolean isBroken();

    boolean isSealed();

    /** Ticks since the current combo state began, with that state. */
    Map.Entry<Integer, ResourceLocation> resolvCurrentComboStateTicks(LivingEntity user);

    int getFullChargeTicks(LivingEntity user);

    Optional<ResourceLocation> getModel();

    Optional<ResourceLocation> getTexture();

    int getDamage();

    int getMaxDamage();
}
