// Stand-in for SlashBlade's access to a stack's blade state: every blade stack has one, other stacks none.
package mods.flammpfeil.slashblade.capability.slashblade;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.world.item.ItemStack;

public class BladeStateAccess {
    private static final Map<ItemStack, ISlashBladeState> STATES = new WeakHashMap<>();

    public static Optional<ISlashBladeState> of(ItemStack stack) {
        return stack.getItem() instanceof ItemSlashBlade
                ? Optional.of(STATES.computeIfAbsent(stack, s -> new SlashBladeState())) : Optional.empty();
    }
}
