/*
 * Declares the mod's sound events and registers them lazily through a NeoForge DeferredRegister
 * tied to the sound-event registry and the mod id. Each public field passes a path to the private
 * helper, which queues an entry whose supplier builds the SoundEvent and returns a holder for it.
 * Nothing is created when this class loads: entries exist only after SOUND_EVENTS has been
 * registered on the mod event bus and the registry event has run, and reading a holder's value
 * before then fails. Static fields initialize in textual order, so the register must stay declared
 * above every holder.
 */
package net.bririnia.slashblade.sfx.dmc5.registy;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.bririnia.slashblade.sfx.dmc5.TruePowerDmc5Sfx;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static state for the whole mod, and every holder is created once, when the class
 * first loads.
 */
public final class Dmc5Sounds {
    /**
     * This field must come first in the class. The holder fields below call register() during
     * static initialization, and if this field were still null at that point, the first call would
     * throw a NullPointerException and class loading would fail.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, TruePowerDmc5Sfx.MODID);
    /**
     * Example: the path battou_02_bst becomes the id MODID:battou_02_bst, which the client looks
     * up as a key in the mod's sounds.json to find the audio files; the id comes from this string
     * alone, not from the field name.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> BATTOU_02_BST = register("battou_02_bst");
    public static final DeferredHolder<SoundEvent, SoundEvent> BATTOU_PRE_01 = register("battou_pre_01");
    public static final DeferredHolder<SoundEvent, SoundEvent> INTO_SHEATH_FIN_01 = register("into_sheath_fin_01");
    public static final DeferredHolder<SoundEvent, SoundEvent> INTO_SHEATH_FIN_02 = register("into_sheath_fin_02");
    public static final DeferredHolder<SoundEvent, SoundEvent> INTO_SHEATH_FIN_03 = register("into_sheath_fin_03");
    public static final DeferredHolder<SoundEvent, SoundEvent> INTO_SHEATH_START_01 = register("into_sheath_start_01");
    public static final DeferredHolder<SoundEvent, SoundEvent> INTO_SHEATH_START_MVMT = register("into_sheath_start_mvmt");
    public static final DeferredHolder<SoundEvent, SoundEvent> MVMT_01_BST = register("mvmt_01_bst");
    public static final DeferredHolder<SoundEvent, SoundEvent> RENZAN_SAN_END_BST = register("renzan_san_end_bst");
    public static final DeferredHolder<SoundEvent, SoundEvent> SWING_GROWNDHIT_01 = register("swing_growndhit_01");
    public static final DeferredHolder<SoundEvent, SoundEvent> SWING_GROWNDHIT_02 = register("swing_growndhit_02");
    public static final DeferredHolder<SoundEvent, SoundEvent> UPPER_SLASH_01_BST = register("upper_slash_01_bst");
    /**
     * Paths may contain only lowercase letters, digits and the characters _ - . /, because
     * ResourceLocation rejects anything else by throwing.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> YAMATO_METAL_IMP_SHAVE_GND = register("yamato_metal_imp_shave_gnd");
    public static final DeferredHolder<SoundEvent, SoundEvent> YAMATO_METAL_IMP_SHAVE_GND_M = register("yamato_metal_imp_shave_gnd_m");
    public static final DeferredHolder<SoundEvent, SoundEvent> YAMATO_METAL_IMP_SHAVE_GND_S = register("yamato_metal_imp_shave_gnd_s");
    public static final DeferredHolder<SoundEvent, SoundEvent> YAMATO_SINE_WAVE = register("yamato_sine_wave");
    public static final DeferredHolder<SoundEvent, SoundEvent> YAMATO_WSH_01 = register("yamato_wsh_01");
    public static final DeferredHolder<SoundEvent, SoundEvent> YAMATO_WSH_02 = register("yamato_wsh_02");
    public static final DeferredHolder<SoundEvent, SoundEvent> YAMATO_WSH_03 = register("yamato_wsh_03");
    public static final DeferredHolder<SoundEvent, SoundEvent> YAMATO_WSH_5TH_WSH_ADD = register("yamato_wsh_5th_wsh_add");
    public static final DeferredHolder<SoundEvent, SoundEvent> YAMATO_WSH_6TH_WSH_ADD = register("yamato_wsh_6th_wsh_add");
    public static final DeferredHolder<SoundEvent, SoundEvent> YAMATO_WSH_ADD_01 = register("yamato_wsh_add_01");
    public static final DeferredHolder<SoundEvent, SoundEvent> YAMATO_WSH_ADD_02 = register("yamato_wsh_add_02");
    public static final DeferredHolder<SoundEvent, SoundEvent> YAMATO_WSH_S_01 = register("yamato_wsh_s_01");
    public static final DeferredHolder<SoundEvent, SoundEvent> YAMATO_WSH_S_02 = register("yamato_wsh_s_02");
    public static final DeferredHolder<SoundEvent, SoundEvent> YAMATO_WSH_S_03 = register("yamato_wsh_s_03");
    public static final DeferredHolder<SoundEvent, SoundEvent> YAMATO_WSH_S_04 = register("yamato_wsh_s_04");
    public static final DeferredHolder<SoundEvent, SoundEvent> YAMATO_WSH_SHEATH = register("yamato_wsh_sheath");
    public static final DeferredHolder<SoundEvent, SoundEvent> YAMATO_WSH_SHEATH_01_BST = register("yamato_wsh_sheath_01_bst");
    public static final DeferredHolder<SoundEvent, SoundEvent> YAMATO_WSH_SHEATH_02_BST = register("yamato_wsh_sheath_02_bst");
    public static final DeferredHolder<SoundEvent, SoundEvent> YAMATO_WSH_SHEATH_03_BST = register("yamato_wsh_sheath_03_bst");
    public static final DeferredHolder<SoundEvent, SoundEvent> YAMATO_WSH_STRONG_01 = register("yamato_wsh_strong_01");
    public static final DeferredHolder<SoundEvent, SoundEvent> DIVING_SLASH_BST = register("diving_slash_bst");
    public static final DeferredHolder<SoundEvent, SoundEvent> HISHOZAN_SAN_BST = register("hishozan_san_bst");
    public static final DeferredHolder<SoundEvent, SoundEvent> SHIPPU_IAI_BST = register("shippu_iai_bst");
    public static final DeferredHolder<SoundEvent, SoundEvent> SPEACE_SLASH_BST = register("speace_slash_bst");
    public static final DeferredHolder<SoundEvent, SoundEvent> SPEACE_SLASH_END_BST = register("speace_slash_end_bst");
    public static final DeferredHolder<SoundEvent, SoundEvent> SPEACE_SLASH_REVERSE_BST = register("speace_slash_reverse_bst");
    public static final DeferredHolder<SoundEvent, SoundEvent> YAMATO_IAI_WSH_01 = register("yamato_iai_wsh_01");
    /**
     * Each path must be unique within this register, because registering the same name twice makes
     * DeferredRegister throw; a new sound therefore needs a fresh path as well as a new field.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> JUDGEMENT_CUT = register("judgement_cut");
    public static final DeferredHolder<SoundEvent, SoundEvent> JUDGEMENT_CUT_EXTRA = register("judgement_cut_extra");
    public static final DeferredHolder<SoundEvent, SoundEvent> JUDGEMENT_CUT_JUST = register("judgement_cut_just");
    public static final DeferredHolder<SoundEvent, SoundEvent> SA_CHARGED = register("sa_charged");
    public static final DeferredHolder<SoundEvent, SoundEvent> SUMMONED_SWORD_SPIRAL_APPEAR = register("summoned_sword_spiral_appear");
    public static final DeferredHolder<SoundEvent, SoundEvent> SUMMONED_SWORD_SPIRAL_SHOOT = register("summoned_sword_spiral_shoot");
    public static final DeferredHolder<SoundEvent, SoundEvent> SUMMONED_SWORD_SPIRAL_PAUSE = register("summoned_sword_spiral_pause");
    public static final DeferredHolder<SoundEvent, SoundEvent> SUMMONED_SWORD_SPIRAL_VANISH = register("summoned_sword_spiral_vanish");
    public static final DeferredHolder<SoundEvent, SoundEvent> SUMMONED_SWORD_BLISTERING_APPEAR = register("summoned_sword_blistering_appear");
    public static final DeferredHolder<SoundEvent, SoundEvent> SUMMONED_SWORD_BLISTERING_SHOOT = register("summoned_sword_blistering_shoot");
    public static final DeferredHolder<SoundEvent, SoundEvent> SUMMONED_SWORD_STORM_APPEAR = register("summoned_sword_storm_appear");
    public static final DeferredHolder<SoundEvent, SoundEvent> SUMMONED_SWORD_STORM_SHOOT = register("summoned_sword_storm_shoot");
    public static final DeferredHolder<SoundEvent, SoundEvent> SUMMONED_SWORD_HEAVY_RAIN_APPEAR = register("summoned_sword_heavy_rain_appear");
    public static final DeferredHolder<SoundEvent, SoundEvent> SUMMONED_SWORD_BREAK_HIT = register("summoned_sword_break_hit");
    public static final DeferredHolder<SoundEvent, SoundEvent> SUMMONED_SWORD_BREAK = register("summoned_sword_break");
    public static final DeferredHolder<SoundEvent, SoundEvent> SUMMONED_SWORD_SHOOT = register("summoned_sword_shoot");
    public static final DeferredHolder<SoundEvent, SoundEvent> SUMMONED_SWORD_SHOOT2 = register("summoned_sword_shoot2");

    /**
     * Every field above uses this helper. The namespace is always the mod id, so callers supply
     * only the path, and the returned holder is the handle that code uses to reach the sound once
     * registration is done.
     */
    private static DeferredHolder<SoundEvent, SoundEvent> register(String name) {
        // The supplier is invoked only when the registry event fires, not here. A variable-range
        // event has no fixed hearing distance; it scales with the volume passed when the sound is
        // played, unlike a fixed-range event.
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(TruePowerDmc5Sfx.MODID, name)));
    }

}
