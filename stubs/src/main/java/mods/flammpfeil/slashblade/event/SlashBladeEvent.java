// Stand-in for SlashBlade's events about a blade.
package mods.flammpfeil.slashblade.event;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class SlashBladeEvent extends Event {
    private final ItemStack blade;
    private final ISlashBladeState state;

    public SlashBladeEvent(ItemStack blade, ISlashBladeState state) {
        this.blade = blade;
        this.state = state;
    }

    public ItemStack getBlade() {
        return blade;
    }

    public ISlashBladeState getSlashBladeState() {
        return state;
    }

    /** Posted on the game bus each tick for an entity holding a blade. */
    public static class UpdateEvent extends SlashBladeEvent {
        private final Entity entity;

        public UpdateEvent(ItemStack blade, ISlashBladeState state, Entity entity) {
            super(blade, state);
            this.entity = entity;
        }

        public Entity getEntity() {
            return entity;
        }
    }
}
