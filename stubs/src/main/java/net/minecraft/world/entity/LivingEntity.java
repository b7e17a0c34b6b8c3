// Stand-in for Minecraft's LivingEntity: a main hand, item use, and SlashBlade's per-tick work on it.
package net.minecraft.world.entity;

import mods.flammpfeil.slashblade.capability.inputstate.CapabilityInputState;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public void setMainHandItem(ItemStack stack) {
        this.mainHand = stack;
    }

    /** The host's start of use: holding use with the main hand item. */
    public void startUsingItem() {
        useItem = mainHand;
        useItemRemaining = mainHand.getUseDuration(this);
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    public boolean isUsingItem() {
        return !useItem.isEmpty();
    }

    public int getUseItemRemainingTicks() {
        return useItemRemaining;
    }

    @Override
    public void tick() {
        super.tick();
        // When time runs out, this stub only stops the use, while Minecraft completes it by
        // calling the item's finishUsingItem.
        if (isUsingItem() && --useItemRemaining <= 0) {
            stopUsingItem();
        }
        getData(CapabilityInputState.INPUT_STATE.get()).getScheduler().run(this);
        if (mainHand.getItem() instanceof ItemSlashBlade blade) {
            blade.inventoryTick(mainHand, this);
        }
    }
}
