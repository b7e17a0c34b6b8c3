// Stand-in for sbr_core's event: posted on the game bus with each combo state's builder before the state is built.
package net.bririnia.sbr_core.events;

import mods.flammpfeil.slashblade.registry.combo.ComboState;

import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.NeoForge;

public class ComboStateRegistryEvent extends Event {
    private final ComboState.Builder builder;

    public ComboStateRegistryEvent(ComboState.Builder builder) {
        this.builder = builder;
    }

    public ComboState.Builder getBuilder() {
        return builder;
    }

    public static ComboState build(ComboState.Builder builder) {
        return NeoForge.EVENT_BUS.post(new ComboStateRegistryEvent(builder)).getBuilder().build();
    }
}
