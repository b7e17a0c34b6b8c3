// Stand-in for SlashBlade's combo state registry, with the states the mods name.
package mods.flammpfeil.slashblade.registry;

import mods.flammpfeil.slashblade.registry.combo.ComboState;

import net.bririnia.sbr_core.events.ComboStateRegistryEvent;
import net.minecraft.core.Registry;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ComboStateRegistry {
    public static final Registry<ComboState> REGISTRY = new Registry<>(ComboState.REGISTRY_KEY);
    public static final DeferredRegister<ComboState> COMBO_STATE = DeferredRegister.create(ComboState.REGISTRY_KEY, "slashblade");
    public static final DeferredHolder<ComboState, ComboState> NONE = register("none");
    public static final DeferredHolder<ComboState, ComboState> COMBO_A1 = register("combo_a1");
    public static final DeferredHolder<ComboState, ComboState> COMBO_A2 = register("combo_a2");
    public static final DeferredHolder<ComboState, ComboState> COMBO_A3 = register("combo_a3");
    public static final DeferredHolder<ComboState, ComboState> COMBO_A3_END2 = register("combo_a3_end2");
    public static final DeferredHolder<ComboState, ComboState> COMBO_A3_END3 = register("combo_a3_end3");
    public static final DeferredHolder<ComboState, ComboState> COMBO_A4 = register("combo_a4");
    public static final DeferredHolder<ComboState, ComboState> COMBO_A4_END = register("combo_a4_end");
    public static final DeferredHolder<ComboState, ComboState> COMBO_A4_EX = register("combo_a4_ex");
    public static final DeferredHolder<ComboState, ComboState> COMBO_A4_EX_END = register("combo_a4_ex_end");
    public static final DeferredHolder<ComboState, ComboState> COMBO_A4_EX_END2 = register("combo_a4_ex_end2");
    public static final DeferredHolder<ComboState, ComboState> COMBO_A5 = register("combo_a5");
    public static final DeferredHolder<ComboState, ComboState> COMBO_A5_END = register("combo_a5_end");
    public static final DeferredHolder<ComboState, ComboState> COMBO_B1 = register("combo_b1");
    public static final DeferredHolder<ComboState, ComboState> COMBO_B1_END = register("combo_b1_end");
    public static final DeferredHolder<ComboState, ComboState> COMBO_B1_END2 = register("combo_b1_end2");
    public static final DeferredHolder<ComboState, ComboState> COMBO_B1_END3 = register("combo_b1_end3");
    public static final DeferredHolder<ComboState, ComboState> COMBO_B2 = register("combo_b2");
    public static final DeferredHolder<ComboState, ComboState> COMBO_B3 = register("combo_b3");
    public static final DeferredHolder<ComboState, ComboState> COMBO_B4 = register("combo_b4");
    public static final DeferredHolder<ComboState, ComboState> COMBO_B5 = register("combo_b5");
    public static final DeferredHolder<ComboState, ComboState> COMBO_B6 = register("combo_b6");
    public static final DeferredHolder<ComboState, ComboState> COMBO_B7 = register("combo_b7");
    public static final DeferredHolder<ComboState, ComboState> COMBO_B7_END3 = register("combo_b7_end3");
    public static final DeferredHolder<ComboState, ComboState> COMBO_B_END = register("combo_b_end");
    public static final DeferredHolder<ComboState, ComboState> COMBO_B_END2 = register("combo_b_end2");
    public static final DeferredHolder<ComboState, ComboState> COMBO_B_END3 = register("combo_b_end3");
    public static final DeferredHolder<ComboState, ComboState> COMBO_C = register("combo_c");
    public static final DeferredHolder<ComboState, ComboState> COMBO_C_END = register("combo_c_end");
    public static final DeferredHolder<ComboState, ComboState> AERIAL_RAVE_A1 = register("aerial_rave_a1");
    public static final DeferredHolder<ComboState, ComboState> AERIAL_RAVE_A1_END = register("aerial_rave_a1_end");
    public static final DeferredHolder<ComboState, ComboState> AERIAL_RAVE_A2 = register("aerial_rave_a2");
    public static final DeferredHolder<ComboState, ComboState> AERIAL_RAVE_A2_END2 = register("aerial_rave_a2_end2");
    public static final DeferredHolder<ComboState, ComboState> AERIAL_RAVE_A3 = register("aerial_rave_a3");
    public static final DeferredHolder<ComboState, ComboState> AERIAL_RAVE_B3 = register("aerial_rave_b3");
    public static final DeferredHolder<ComboState, ComboState> AERIAL_RAVE_B3_END = register("aerial_rave_b3_end");
    public static final DeferredHolder<ComboState, ComboState> AERIAL_RAVE_B4 = register("aerial_rave_b4");
    public static final DeferredHolder<ComboState, ComboState> AERIAL_RAVE_B4_END = register("aerial_rave_b4_end");
    public static final DeferredHolder<ComboState, ComboState> UPPERSLASH = register("upperslash");
    public static final DeferredHolder<ComboState, ComboState> UPPERSLASH_END = register("upperslash_end");
    public static final DeferredHolder<ComboState, ComboState> UPPERSLASH_JUMP = register("upperslash_jump");
    public static final DeferredHolder<ComboState, ComboState> UPPERSLASH_JUMP_END = register("upperslash_jump_end");
    public static final DeferredHolder<ComboState, ComboState> RAPID_SLASH = register("rapid_slash");
    public static final DeferredHolder<ComboState, ComboState> RAPID_SLASH_END = register("rapid_slash_end");
    public static final DeferredHolder<ComboState, ComboState> RAPID_SLASH_END2 = register("rapid_slash_end2");
    public static final DeferredHolder<ComboState, ComboState> RISING_STAR = register("rising_star");
    public static final DeferredHolder<ComboState, ComboState> RISING_STAR_END = register("rising_star_end");
    public static final DeferredHolder<ComboState, ComboState> AERIAL_CLEAVE = register("aerial_cleave");
    public static final DeferredHolder<ComboState, ComboState> AERIAL_CLEAVE_LOOP = register("aerial_cleave_loop");
    public static final DeferredHolder<ComboState, ComboState> AERIAL_CLEAVE_LANDING = register("aerial_cleave_landing");
    public static final DeferredHolder<ComboState, ComboState> AERIAL_CLEAVE_END = register("aerial_cleave_end");

    private static DeferredHolder<ComboState, ComboState> register(String name) {
        return COMBO_STATE.register(name, () -> ComboStateRegistryEvent.build(ComboState.Builder.newInstance()));
    }
}
