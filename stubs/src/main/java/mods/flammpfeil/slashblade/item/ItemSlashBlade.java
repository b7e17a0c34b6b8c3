// Stand-in for SlashBlade's blade item: used for as long as use is held, and ticking its combo state while held.
package mods.flammpfeil.slashblade.item;

import mods.flammpfeil.slashblade.capability.slashblade.BladeStateAccess;
import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.registry.ComboStateRegistry;
import mods.flammpfeil.slashblade.registry.combo.ComboState;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;

public class ItemSlashBlade extends Item {
    public static final Item SLASHBLADE = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("slashblade", "slashblade"), new ItemSlashBlade());

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 72000;
    }

    /**
     * Takes only the stack and holder, unlike Minecraft's Item.inventoryTick, which also takes the
     * level, the slot and whether the item is selected.
     */
    public void inventoryTick(ItemStack stack, LivingEntity holder) {
        BladeStateAccess.of(stack).ifPresent(state -> {
            NeoForge.EVENT_BUS.post(new SlashBladeEvent.UpdateEvent(stack, state, holder));
            ComboState current = ComboStateRegistry.REGISTRY.get(state.getComboSeq());
            if (current != null) {
                current.tickAction(holder);
                state.setLastProcessedComboTick(ComboState.getElapsed(holder));
            }
        });
    }
}
