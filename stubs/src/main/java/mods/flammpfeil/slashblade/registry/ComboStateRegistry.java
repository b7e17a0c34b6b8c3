// Stand-in for SlashBlade's combo state registry, with the states the mods name; sbr_core's event gets each builder.
package mods.flammpfeil.slashblade.registry;

import mods.flammpfeil.slashblade.registry.combo.ComboState;

import net.bririnia.sbr_core.events.ComboStateRegistryEvent;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ComboStateRegistry {
    public static final Registry<ComboState> REGISTRY = new Registry<>(ComboState.REGISTRY_KEY);
    public static final DeferredRegister<ComboState> COMBO_STATE = DeferredRegister.create(ComboState.REGISTRY_KEY, "slashblade");
    public static final DeferredHolder<ComboState, ComboState>
            NONE = register("none"),
            COMBO_A1 = register("combo_a1"),
            COMBO_A2 = register("combo_a2"),
            COMBO_A3 = register("combo_a3"),
            COMBO_A3_END2 = register("combo_a3_end2"),
            COMBO_A3_END3 = register("combo_a3_end3"),
            COMBO_A4 = register("combo_a4"),
            COMBO_A4_END = register("combo_a4_end"),
            COMBO_A4_EX = register("combo_a4_ex"),
            COMBO_A4_EX_END = register("combo_a4_ex_end"),
            COMBO_A4_EX_END2 = register("combo_a4_ex_end2"),
            COMBO_A5 = register("combo_a5"),
            COMBO_A5_END = register("combo_a5_end"),
            COMBO_B1 = register("combo_b1"),
            COMBO_B1_END = register("combo_b1_end"),
            COMBO_B1_END2 = register("combo_b1_end2"),
            COMBO_B1_END3 = register("combo_b1_end3"),
            COMBO_B2 = register("combo_b2"),
            COMBO_B3 = register("combo_b3"),
            COMBO_B4 = register("combo_b4"),
            COMBO_B5 = register("combo_b5"),
            COMBO_B6 = register("combo_b6"),
            COMBO_B7 = register("combo_b7"),
            COMBO_B7_END3 = register("combo_b7_end3"),
            COMBO_B_END = register("combo_b_end"),
            COMBO_B_END2 = register("combo_b_end2"),
            COMBO_B_END3 = register("combo_b_end3"),
            COMBO_C = register("combo_c"),
            COMBO_C_END = register("combo_c_end"),
            AERIAL_RAVE_A1 = register("aerial_rave_a1"),
            AERIAL_RAVE_A1_END = register("aerial_rave_a1_end"),
            AERIAL_RAVE_A2 = register("aerial_rave_a2"),
            AERIAL_RAVE_A2_END2 = register("aerial_rave_a2_end2"),
            AERIAL_RAVE_A3 = register("aerial_rave_a3"),
            AERIAL_RAVE_A3_END = register("aerial_rave_a3_end"),
            AERIAL_RAVE_B3 = register("aerial_rave_b3"),
            AERIAL_RAVE_B3_END = register("aerial_rave_b3_end"),
            AERIAL_RAVE_B4 = register("aerial_rave_b4"),
            AERIAL_RAVE_B4_END = register("aerial_rave_b4_end"),
            UPPERSLASH = register("upperslash"),
            UPPERSLASH_END = register("upperslash_end"),
            UPPERSLASH_JUMP = register("upperslash_jump"),
            UPPERSLASH_JUMP_END = register("upperslash_jump_end"),
            RAPID_SLASH = register("rapid_slash"),
            RAPID_SLASH_END = register("rapid_slash_end"),
            RAPID_SLASH_END2 = register("rapid_slash_end2"),
            RISING_STAR = register("rising_star"),
            RISING_STAR_END = register("rising_star_end"),
            AERIAL_CLEAVE = register("aerial_cleave"),
            AERIAL_CLEAVE_LOOP = register("aerial_cleave_loop"),
            AERIAL_CLEAVE_LANDING = register("aerial_cleave_landing"),
            AERIAL_CLEAVE_END = register("aerial_cleave_end");

    /** A click on any state swings the blade. */
    static final SoundEvent SWING = SoundEvent.createVariableRangeEvent(ResourceLocation.parse("entity.player.attack.sweep"));

    /**
     * Every state is built the same way here, with only a sweep sound on click, unlike
     * SlashBlade's registry, which gives each state its own frames, motion and follow-up states.
     */
    static DeferredHolder<ComboState, ComboState> register(String name) {
        return COMBO_STATE.register(name, () -> ComboStateRegistryEvent.build(ComboState.Builder.newInstance()
                .clickAction(user -> user.playSound(SWING, 0.5f, 1.0f))));
    }
}
