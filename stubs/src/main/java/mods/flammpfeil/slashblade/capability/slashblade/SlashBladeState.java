// Stand-in for SlashBlade's blade state, held by each blade stack.
package mods.flammpfeil.slashblade.capability.slashblade;

import java.util.Map;
import java.util.Optional;

import mods.flammpfeil.slashblade.registry.ComboStateRegistry;
import mods.flammpfeil.slashblade.registry.combo.ComboState;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class SlashBladeState implements ISlashBladeState {
    /** SlashBlade's full charge. */
    public static final int FULL_CHARGE_TICKS = 9;
    private ResourceLocation comboSeq = ComboStateRegistry.NONE.getId();
    private long lastActionTime;
    private long lastProcessedComboTick = -1;
    public boolean broken;
    public boolean sealed;
    public ResourceLocation model;
    public ResourceLocation texture;
    public int damage;
    public int maxDamage = 40;

    @Override public ResourceLocation getComboSeq() { return comboSeq; }
    @Override public void setComboSeq(ResourceLocation comboSeq) { this.comboSeq = comboSeq; }
    @Override public long getLastActionTime() { return lastActionTime; }
    @Override public void setLastActionTime(long time) { this.lastActionTime = time; }
    @Override public long getLastProcessedComboTick() { return lastProcessedComboTick; }
    @Override public void setLastProcessedComboTick(long tick) { this.lastProcessedComboTick = tick; }
    @Override public boolean isBroken() { return broken; }
    @Override public boolean isSealed() { return sealed; }

    @Override
    public Map.Entry<Integer, ResourceLocation> resolvCurrentComboStateTicks(LivingEntity user) {
        return Map.entry((int) ComboState.getElapsed(user), comboSeq);
    }

    @Override public int getFullChargeTicks(LivingEntity user) { return FULL_CHARGE_TICKS; }
    @Override public Optional<ResourceLocation> getModel() { return Optional.ofNullable(model); }
    @Override public Optional<ResourceLocation> getTexture() { return Optional.ofNullable(texture); }
    @Override public int getDamage() { return damage; }
    @Override public int getMaxDamage() { return maxDamage; }
}
