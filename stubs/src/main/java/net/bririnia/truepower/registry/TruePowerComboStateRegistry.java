// Stand-in for the truepower mod's combo states.
package net.bririnia.truepower.registry;

import mods.flammpfeil.slashblade.registry.combo.ComboState;

import net.bririnia.sbr_core.events.ComboStateRegistryEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TruePowerComboStateRegistry {
    public static final DeferredRegister<ComboState> COMBO_STATE = DeferredRegister.create(ComboState.REGISTRY_KEY, "truepower");
    public static final DeferredHolder<ComboState, ComboState> VOID_SLASH = COMBO_STATE.register("void_slash", () -> ComboStateRegistryEvent.build(ComboState.Builder.newInstance()));
    public static final DeferredHolder<ComboState, ComboState> VOID_SLASH_SHEATH = COMBO_STATE.register("void_slash_sheath", () -> ComboStateRegistryEvent.build(ComboState.Builder.newInstance()));
}
