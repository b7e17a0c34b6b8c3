/*
 * Declares, for a set of combo states from the SlashBlade registry and two from a second registry,
 * which sounds play at which moments, and hands the list to the base class for writing. Every
 * entry pairs a combo holder with timed sounds; timings mix raw ticks (tick) and frame counts
 * converted to ticks (frame), so two numbers in one entry may be in different units. Volume and
 * pitch stay at 1.0 except where given explicitly. getName supplies the label the data generator
 * shows for this provider.
 */
package net.bririnia.slashblade.sfx.dmc5.data.combo;

import java.util.ArrayList;
import java.util.List;

import mods.flammpfeil.slashblade.registry.ComboStateRegistry;

import net.minecraft.data.PackOutput;
import net.bririnia.slashblade.sfx.dmc5.TruePowerDmc5Sfx;
import net.bririnia.slashblade.sfx.dmc5.registy.Dmc5Sounds;
import net.bririnia.truepower.registry.TruePowerComboStateRegistry;

public class Dmc5ComboSoundProvider extends AbstractComboSoundProvider {
    public Dmc5ComboSoundProvider(PackOutput output) {
        // Files are written under this mod's MODID folder, so they load as resources in that
        // namespace whatever namespace a combo id has.
        super(output, TruePowerDmc5Sfx.MODID);
    }

    @Override
    protected List<ComboSoundEntry> buildEntries() {
        // Insertion order only sets the order of writes; each combo id must appear once because it
        // picks the output file.
        List<ComboSoundEntry> list = new ArrayList<>();

        // ===== A 连击（A1-A5 + 子连）=====
        list.add(entry(ComboStateRegistry.COMBO_A1, tick(-1, Dmc5Sounds.YAMATO_WSH_SHEATH_01_BST)));
        // A1 and A2 each schedule a single sound at tick -1, a value that passes through
        // generation and loading unchanged.
        list.add(entry(ComboStateRegistry.COMBO_A2, tick(-1, Dmc5Sounds.YAMATO_WSH_SHEATH_03_BST)));
        // Sounds within an entry keep their listed order; nothing in the generator sorts them or
        // checks their timings.
        list.add(entry(ComboStateRegistry.COMBO_A3,
                tick(2, Dmc5Sounds.YAMATO_WSH_S_04),
                tick(3, Dmc5Sounds.SWING_GROWNDHIT_01),
                tick(6, Dmc5Sounds.YAMATO_WSH_S_02)));
        // tick(0) is stored as written while frame(15) goes through the frame helper, so the two
        // values are not in the same unit.
        list.add(entry(ComboStateRegistry.COMBO_A3_END2,
                tick(0, Dmc5Sounds.INTO_SHEATH_START_MVMT),
                frame(15, Dmc5Sounds.INTO_SHEATH_START_01)));
        list.add(entry(ComboStateRegistry.COMBO_A3_END3, tick(0, Dmc5Sounds.INTO_SHEATH_FIN_01)));
        // Mixes tick values 8 and 18 with frame values 52 and 64; the latter two are stored as
        // whatever tick counts the frame helper returns for them.
        list.add(entry(ComboStateRegistry.COMBO_A4,
                tick(8, Dmc5Sounds.YAMATO_WSH_S_03),
                tick(18, Dmc5Sounds.YAMATO_SINE_WAVE),
                frame(52, Dmc5Sounds.INTO_SHEATH_START_MVMT),
                frame(64, Dmc5Sounds.INTO_SHEATH_START_01)));
        list.add(entry(ComboStateRegistry.COMBO_A4_END, tick(0, Dmc5Sounds.INTO_SHEATH_FIN_01)));
        // Uses frame timings throughout, so every stored tick in this entry is a converted value.
        list.add(entry(ComboStateRegistry.COMBO_A4_EX,
                frame(10, Dmc5Sounds.YAMATO_WSH_S_02),
                frame(20, Dmc5Sounds.YAMATO_WSH_03),
                frame(22, Dmc5Sounds.YAMATO_WSH_5TH_WSH_ADD),
                frame(36, Dmc5Sounds.YAMATO_SINE_WAVE)));
        // INTO_SHEATH_START_MVMT appears twice, at frames 0 and 17; both are kept and written as
        // separate sounds.
        list.add(entry(ComboStateRegistry.COMBO_A4_EX_END,
                frame(0, Dmc5Sounds.INTO_SHEATH_START_MVMT),
                frame(17, Dmc5Sounds.INTO_SHEATH_START_MVMT),
                frame(18, Dmc5Sounds.INTO_SHEATH_START_01)));
        list.add(entry(ComboStateRegistry.COMBO_A4_EX_END2, frame(0, Dmc5Sounds.INTO_SHEATH_FIN_01)));
        // Four tick-timed swing sounds are followed by two frame-timed sheathing sounds.
        list.add(entry(ComboStateRegistry.COMBO_A5,
                tick(15, Dmc5Sounds.YAMATO_WSH_ADD_02),
                tick(17, Dmc5Sounds.YAMATO_WSH_S_03),
                tick(19, Dmc5Sounds.YAMATO_WSH_6TH_WSH_ADD),
                tick(39, Dmc5Sounds.YAMATO_SINE_WAVE),
                frame(81, Dmc5Sounds.INTO_SHEATH_START_MVMT),
                frame(96, Dmc5Sounds.INTO_SHEATH_START_01)));
        // A5_END is the only entry using INTO_SHEATH_FIN_03; the other end states use FIN_01 or
        // FIN_02.
        list.add(entry(ComboStateRegistry.COMBO_A5_END, frame(0, Dmc5Sounds.INTO_SHEATH_FIN_03)));

        // ===== B 连击（B1-B7 + 子连）=====
        list.add(entry(ComboStateRegistry.COMBO_B1,
                frame(7, Dmc5Sounds.BATTOU_PRE_01),
                tick(7, Dmc5Sounds.YAMATO_WSH_01),
                tick(9, Dmc5Sounds.YAMATO_WSH_ADD_02),
                tick(11, Dmc5Sounds.YAMATO_WSH_03),
                tick(12, Dmc5Sounds.YAMATO_WSH_ADD_02),
                tick(14, Dmc5Sounds.YAMATO_WSH_03)));
        // B2 through B6 repeat the same five sounds at ticks 0, 2, 4, 5 and 7; B1 uses that
        // pattern shifted by 7 ticks and B7 extends it, and each list is written out separately,
        // so editing one changes no other.
        list.add(entry(ComboStateRegistry.COMBO_B2,
                tick(0, Dmc5Sounds.YAMATO_WSH_01),
                tick(2, Dmc5Sounds.YAMATO_WSH_ADD_02),
                tick(4, Dmc5Sounds.YAMATO_WSH_03),
                tick(5, Dmc5Sounds.YAMATO_WSH_ADD_02),
                tick(7, Dmc5Sounds.YAMATO_WSH_03)));
        list.add(entry(ComboStateRegistry.COMBO_B3,
                tick(0, Dmc5Sounds.YAMATO_WSH_01),
                tick(2, Dmc5Sounds.YAMATO_WSH_ADD_02),
                tick(4, Dmc5Sounds.YAMATO_WSH_03),
                tick(5, Dmc5Sounds.YAMATO_WSH_ADD_02),
                tick(7, Dmc5Sounds.YAMATO_WSH_03)));
        list.add(entry(ComboStateRegistry.COMBO_B4,
                tick(0, Dmc5Sounds.YAMATO_WSH_01),
                tick(2, Dmc5Sounds.YAMATO_WSH_ADD_02),
                tick(4, Dmc5Sounds.YAMATO_WSH_03),
                tick(5, Dmc5Sounds.YAMATO_WSH_ADD_02),
                tick(7, Dmc5Sounds.YAMATO_WSH_03)));
        list.add(entry(ComboStateRegistry.COMBO_B5,
                tick(0, Dmc5Sounds.YAMATO_WSH_01),
                tick(2, Dmc5Sounds.YAMATO_WSH_ADD_02),
                tick(4, Dmc5Sounds.YAMATO_WSH_03),
                tick(5, Dmc5Sounds.YAMATO_WSH_ADD_02),
                tick(7, Dmc5Sounds.YAMATO_WSH_03)));
        list.add(entry(ComboStateRegistry.COMBO_B6,
                tick(0, Dmc5Sounds.YAMATO_WSH_01),
                tick(2, Dmc5Sounds.YAMATO_WSH_ADD_02),
                tick(4, Dmc5Sounds.YAMATO_WSH_03),
                tick(5, Dmc5Sounds.YAMATO_WSH_ADD_02),
                tick(7, Dmc5Sounds.YAMATO_WSH_03)));
        // After the shared pattern, B7 adds RENZAN_SAN_END_BST at tick 12 and a sheathing movement
        // at frame 44.
        list.add(entry(ComboStateRegistry.COMBO_B7,
                tick(0, Dmc5Sounds.YAMATO_WSH_01),
                tick(2, Dmc5Sounds.YAMATO_WSH_ADD_02),
                tick(4, Dmc5Sounds.YAMATO_WSH_03),
                tick(5, Dmc5Sounds.YAMATO_WSH_ADD_02),
                tick(7, Dmc5Sounds.YAMATO_WSH_03),
                tick(12, Dmc5Sounds.RENZAN_SAN_END_BST),
                frame(44, Dmc5Sounds.INTO_SHEATH_START_MVMT)));
        // B1_END and B_END carry the same sound at tick 9, as do their END2 and END3 counterparts;
        // B7 has only an END3 entry.
        list.add(entry(ComboStateRegistry.COMBO_B1_END, tick(9, Dmc5Sounds.RENZAN_SAN_END_BST)));
        list.add(entry(ComboStateRegistry.COMBO_B1_END2, frame(10, Dmc5Sounds.INTO_SHEATH_START_MVMT)));
        list.add(entry(ComboStateRegistry.COMBO_B1_END3, frame(0, Dmc5Sounds.INTO_SHEATH_FIN_02)));
        list.add(entry(ComboStateRegistry.COMBO_B_END, tick(9, Dmc5Sounds.RENZAN_SAN_END_BST)));
        list.add(entry(ComboStateRegistry.COMBO_B_END2, frame(10, Dmc5Sounds.INTO_SHEATH_START_MVMT)));
        list.add(entry(ComboStateRegistry.COMBO_B_END3, frame(0, Dmc5Sounds.INTO_SHEATH_FIN_02)));
        list.add(entry(ComboStateRegistry.COMBO_B7_END3, frame(0, Dmc5Sounds.INTO_SHEATH_FIN_02)));

        // ===== C 连击 =====
        list.add(entry(ComboStateRegistry.COMBO_C,
                tick(2, Dmc5Sounds.UPPER_SLASH_01_BST),
                tick(5, Dmc5Sounds.YAMATO_WSH_S_02),
                frame(37, Dmc5Sounds.INTO_SHEATH_START_MVMT),
                frame(49, Dmc5Sounds.INTO_SHEATH_START_01)));
        list.add(entry(ComboStateRegistry.COMBO_C_END, frame(0, Dmc5Sounds.INTO_SHEATH_FIN_01)));

        // ===== 空中狂连（AERIAL_RAVE）=====
        list.add(entry(ComboStateRegistry.AERIAL_RAVE_A1, frame(3, Dmc5Sounds.YAMATO_WSH_S_01)));
        // Each aerial rave attack has a matching end state that plays INTO_SHEATH_FIN_01 at frame
        // 0.
        list.add(entry(ComboStateRegistry.AERIAL_RAVE_A1_END, frame(0, Dmc5Sounds.INTO_SHEATH_FIN_01)));
        list.add(entry(ComboStateRegistry.AERIAL_RAVE_A2, frame(3, Dmc5Sounds.YAMATO_WSH_S_02)));
        list.add(entry(ComboStateRegistry.AERIAL_RAVE_A2_END2, frame(0, Dmc5Sounds.INTO_SHEATH_FIN_01)));
        list.add(entry(ComboStateRegistry.AERIAL_RAVE_A3, frame(7, Dmc5Sounds.YAMATO_WSH_S_03)));
        list.add(entry(ComboStateRegistry.AERIAL_RAVE_A3_END, frame(0, Dmc5Sounds.INTO_SHEATH_FIN_01)));
        list.add(entry(ComboStateRegistry.AERIAL_RAVE_B3, frame(5, Dmc5Sounds.HISHOZAN_SAN_BST)));
        list.add(entry(ComboStateRegistry.AERIAL_RAVE_B3_END, frame(0, Dmc5Sounds.INTO_SHEATH_FIN_01)));
        // B4 is the only aerial rave state timed in ticks rather than frames.
        list.add(entry(ComboStateRegistry.AERIAL_RAVE_B4,
                tick(9, Dmc5Sounds.YAMATO_WSH_ADD_02),
                tick(10, Dmc5Sounds.YAMATO_WSH_03)));
        list.add(entry(ComboStateRegistry.AERIAL_RAVE_B4_END, frame(0, Dmc5Sounds.INTO_SHEATH_FIN_01)));

        // ===== 上段斩（UPPERSLASH）=====
        list.add(entry(ComboStateRegistry.UPPERSLASH,
                frame(6, Dmc5Sounds.UPPER_SLASH_01_BST),
                frame(9, Dmc5Sounds.SWING_GROWNDHIT_02),
                frame(13, Dmc5Sounds.YAMATO_METAL_IMP_SHAVE_GND_S),
                frame(38, Dmc5Sounds.INTO_SHEATH_START_MVMT),
                frame(40, Dmc5Sounds.INTO_SHEATH_START_01)));
        list.add(entry(ComboStateRegistry.UPPERSLASH_END, tick(0, Dmc5Sounds.INTO_SHEATH_FIN_01)));
        // Both sounds are scheduled at tick 0; they stay two list items and are written as two
        // objects with the same tick.
        list.add(entry(ComboStateRegistry.UPPERSLASH_JUMP,
                tick(0, Dmc5Sounds.YAMATO_METAL_IMP_SHAVE_GND_S),
                tick(0, Dmc5Sounds.YAMATO_WSH_ADD_02)));
        list.add(entry(ComboStateRegistry.UPPERSLASH_JUMP_END, tick(0, Dmc5Sounds.INTO_SHEATH_FIN_01)));

        // ===== 快速斩（RAPID_SLASH）=====
        list.add(entry(ComboStateRegistry.RAPID_SLASH,
                tick(1, Dmc5Sounds.SHIPPU_IAI_BST),
                tick(4, Dmc5Sounds.YAMATO_WSH_ADD_02),
                tick(10, Dmc5Sounds.YAMATO_SINE_WAVE)));
        // The end state starts the sheathing movement at frame 28, and RAPID_SLASH_END2 then plays
        // the finishing sound at frame 0.
        list.add(entry(ComboStateRegistry.RAPID_SLASH_END, frame(28, Dmc5Sounds.INTO_SHEATH_START_MVMT)));
        list.add(entry(ComboStateRegistry.RAPID_SLASH_END2, frame(0, Dmc5Sounds.INTO_SHEATH_FIN_02)));

        // ===== 升星斩（RISING_STAR）=====
        list.add(entry(ComboStateRegistry.RISING_STAR,
                frame(0, Dmc5Sounds.YAMATO_WSH_02),
                frame(9, Dmc5Sounds.YAMATO_WSH_ADD_02),
                frame(15, Dmc5Sounds.YAMATO_WSH_03)));
        list.add(entry(ComboStateRegistry.RISING_STAR_END, frame(0, Dmc5Sounds.INTO_SHEATH_FIN_02)));

        // ===== 空中裂斩（AERIAL_CLEAVE）=====
        list.add(entry(ComboStateRegistry.AERIAL_CLEAVE, tick(-1, Dmc5Sounds.DIVING_SLASH_BST)));
        // A combo with no sounds still gets a file with an empty sounds array; on load it maps to
        // an empty list, the same as an absent entry.
        list.add(entry(ComboStateRegistry.AERIAL_CLEAVE_LOOP));
        list.add(entry(ComboStateRegistry.AERIAL_CLEAVE_LANDING,
                frame(0, Dmc5Sounds.YAMATO_METAL_IMP_SHAVE_GND_M),
                frame(28, Dmc5Sounds.INTO_SHEATH_START_01)));
        list.add(entry(ComboStateRegistry.AERIAL_CLEAVE_END, frame(0, Dmc5Sounds.INTO_SHEATH_FIN_01)));

        // ===== 断空（VOID_SLASH）=====
        list.add(entry(TruePowerComboStateRegistry.VOID_SLASH,
                frame(9, Dmc5Sounds.SPEACE_SLASH_BST, 2.5F, 1f),
                frame(26, Dmc5Sounds.YAMATO_WSH_SHEATH_03_BST),
                frame(50, Dmc5Sounds.SPEACE_SLASH_REVERSE_BST, 2.5F, 1f),
                frame(61, Dmc5Sounds.INTO_SHEATH_START_MVMT),
                frame(66, Dmc5Sounds.INTO_SHEATH_START_01)));
        // VOID_SLASH above is the only entry with a non-default volume, 2.5 on its two slash
        // sounds; these combo ids come from TruePowerComboStateRegistry and land in their own
        // namespace subfolder like the rest.
        list.add(entry(TruePowerComboStateRegistry.VOID_SLASH_SHEATH, frame(0, Dmc5Sounds.INTO_SHEATH_FIN_02)));

        // The returned list is consumed by run, which writes one file per entry.
        return list;
    }

    @Override
    public String getName() {
        // Label the data generator shows when it reports this provider.
        return "Dmc5 Combo Sound Definitions";
    }
}
