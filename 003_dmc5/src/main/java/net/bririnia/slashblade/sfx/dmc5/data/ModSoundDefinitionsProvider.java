/*
 * Generates the mod's sounds.json resource. registerSounds writes one entry per sound event held
 * in Dmc5Sounds. Each entry takes the event id from that event's registry key. Its subtitle
 * translation key is built from the same path as the sound file. That file is named in the mod's
 * namespace through the local sound helper. The base provider collects the entries and writes the
 * file when the data generator runs it.
 */
package net.bririnia.slashblade.sfx.dmc5.data;

import net.minecraft.data.PackOutput;
import net.bririnia.slashblade.sfx.dmc5.TruePowerDmc5Sfx;
import net.bririnia.slashblade.sfx.dmc5.registy.Dmc5Sounds;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.common.data.SoundDefinition;
import net.neoforged.neoforge.common.data.SoundDefinitionsProvider;

/**
 * Every entry follows one pattern, so adding a sound means a holder in Dmc5Sounds, an add call
 * here, an .ogg under assets/true_power_dmc5_sfx/sounds and a subtitle line in the lang file.
 */
public class ModSoundDefinitionsProvider extends SoundDefinitionsProvider {
    /**
     * Fixes the namespace to the mod id, so the output is written as
     * assets/true_power_dmc5_sfx/sounds.json; the helper is handed on for the base class's
     * resource checks.
     */
    public ModSoundDefinitionsProvider(PackOutput output, ExistingFileHelper helper) {
        super(output, TruePowerDmc5Sfx.MODID, helper);
    }

    /**
     * Called by the base provider; each add keys a definition by getKey().location(), so the id
     * written to sounds.json always matches the registered event rather than a retyped string.
     * Every definition holds exactly one sound with default volume, pitch and weight, so each
     * event always plays the same file.
     */
    @Override
    public void registerSounds() {
        // Worked example: the event id is whatever this holder's key holds, while the subtitle key
        // subtitles.true_power_dmc5_sfx.battou_02_bst needs a lang entry or the raw key is shown,
        // and the sound true_power_dmc5_sfx:battou_02_bst is read from
        // assets/true_power_dmc5_sfx/sounds/battou_02_bst.ogg.
        this.add(Dmc5Sounds.BATTOU_02_BST.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.battou_02_bst").with(sound("battou_02_bst")));
        this.add(Dmc5Sounds.BATTOU_PRE_01.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.battou_pre_01").with(sound("battou_pre_01")));
        // The three sheath-finish variants are separate events, each bound to exactly one file; no
        // definition here holds more than one sound, so choosing between them is left to whoever
        // plays the event.
        this.add(Dmc5Sounds.INTO_SHEATH_FIN_01.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.into_sheath_fin_01")
                        .with(sound("into_sheath_fin_01")));
        this.add(Dmc5Sounds.INTO_SHEATH_FIN_02.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.into_sheath_fin_02")
                        .with(sound("into_sheath_fin_02")));
        this.add(Dmc5Sounds.INTO_SHEATH_FIN_03.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.into_sheath_fin_03")
                        .with(sound("into_sheath_fin_03")));
        this.add(Dmc5Sounds.INTO_SHEATH_START_01.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.into_sheath_start_01")
                        .with(sound("into_sheath_start_01")));
        this.add(Dmc5Sounds.INTO_SHEATH_START_MVMT.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.into_sheath_start_mvmt")
                        .with(sound("into_sheath_start_mvmt")));
        // Names such as swing_growndhit are used verbatim in both the subtitle key and the file
        // name, so the lang entry and the .ogg must carry the same spelling.
        this.add(Dmc5Sounds.MVMT_01_BST.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.mvmt_01_bst").with(sound("mvmt_01_bst")));
        this.add(Dmc5Sounds.RENZAN_SAN_END_BST.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.renzan_san_end_bst")
                        .with(sound("renzan_san_end_bst")));
        this.add(Dmc5Sounds.SWING_GROWNDHIT_01.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.swing_growndhit_01")
                        .with(sound("swing_growndhit_01")));
        this.add(Dmc5Sounds.SWING_GROWNDHIT_02.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.swing_growndhit_02")
                        .with(sound("swing_growndhit_02")));
        this.add(Dmc5Sounds.UPPER_SLASH_01_BST.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.upper_slash_01_bst")
                        .with(sound("upper_slash_01_bst")));
        this.add(Dmc5Sounds.YAMATO_METAL_IMP_SHAVE_GND.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.yamato_metal_imp_shave_gnd")
                        .with(sound("yamato_metal_imp_shave_gnd")));
        this.add(Dmc5Sounds.YAMATO_METAL_IMP_SHAVE_GND_M.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.yamato_metal_imp_shave_gnd_m")
                        .with(sound("yamato_metal_imp_shave_gnd_m")));
        this.add(Dmc5Sounds.YAMATO_METAL_IMP_SHAVE_GND_S.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.yamato_metal_imp_shave_gnd_s")
                        .with(sound("yamato_metal_imp_shave_gnd_s")));
        this.add(Dmc5Sounds.YAMATO_SINE_WAVE.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.yamato_sine_wave")
                        .with(sound("yamato_sine_wave")));
        // The Yamato whoosh entries run down to the strong variant; each numbered variant gets its
        // own subtitle key, so a lang file needs one line per variant, not one for the group.
        this.add(Dmc5Sounds.YAMATO_WSH_01.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.yamato_wsh_01").with(sound("yamato_wsh_01")));
        this.add(Dmc5Sounds.YAMATO_WSH_02.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.yamato_wsh_02").with(sound("yamato_wsh_02")));
        this.add(Dmc5Sounds.YAMATO_WSH_03.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.yamato_wsh_03").with(sound("yamato_wsh_03")));
        this.add(Dmc5Sounds.YAMATO_WSH_5TH_WSH_ADD.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.yamato_wsh_5th_wsh_add")
                        .with(sound("yamato_wsh_5th_wsh_add")));
        this.add(Dmc5Sounds.YAMATO_WSH_6TH_WSH_ADD.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.yamato_wsh_6th_wsh_add")
                        .with(sound("yamato_wsh_6th_wsh_add")));
        this.add(Dmc5Sounds.YAMATO_WSH_ADD_01.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.yamato_wsh_add_01")
                        .with(sound("yamato_wsh_add_01")));
        this.add(Dmc5Sounds.YAMATO_WSH_ADD_02.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.yamato_wsh_add_02")
                        .with(sound("yamato_wsh_add_02")));
        this.add(Dmc5Sounds.YAMATO_WSH_S_01.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.yamato_wsh_s_01").with(sound("yamato_wsh_s_01")));
        this.add(Dmc5Sounds.YAMATO_WSH_S_02.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.yamato_wsh_s_02").with(sound("yamato_wsh_s_02")));
        this.add(Dmc5Sounds.YAMATO_WSH_S_03.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.yamato_wsh_s_03").with(sound("yamato_wsh_s_03")));
        this.add(Dmc5Sounds.YAMATO_WSH_S_04.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.yamato_wsh_s_04").with(sound("yamato_wsh_s_04")));
        this.add(Dmc5Sounds.YAMATO_WSH_SHEATH.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.yamato_wsh_sheath")
                        .with(sound("yamato_wsh_sheath")));
        this.add(Dmc5Sounds.YAMATO_WSH_SHEATH_01_BST.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.yamato_wsh_sheath_01_bst")
                        .with(sound("yamato_wsh_sheath_01_bst")));
        this.add(Dmc5Sounds.YAMATO_WSH_SHEATH_02_BST.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.yamato_wsh_sheath_02_bst")
                        .with(sound("yamato_wsh_sheath_02_bst")));
        this.add(Dmc5Sounds.YAMATO_WSH_SHEATH_03_BST.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.yamato_wsh_sheath_03_bst")
                        .with(sound("yamato_wsh_sheath_03_bst")));
        this.add(Dmc5Sounds.YAMATO_WSH_STRONG_01.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.yamato_wsh_strong_01")
                        .with(sound("yamato_wsh_strong_01")));
        // Suffixes such as _bst, _end and _reverse are part of the path, so speace_slash_bst,
        // speace_slash_end_bst and speace_slash_reverse_bst are three distinct events with three
        // distinct files.
        this.add(Dmc5Sounds.DIVING_SLASH_BST.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.diving_slash_bst")
                        .with(sound("diving_slash_bst")));
        this.add(Dmc5Sounds.HISHOZAN_SAN_BST.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.hishozan_san_bst")
                        .with(sound("hishozan_san_bst")));
        this.add(Dmc5Sounds.SHIPPU_IAI_BST.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.shippu_iai_bst").with(sound("shippu_iai_bst")));
        this.add(Dmc5Sounds.SPEACE_SLASH_BST.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.speace_slash_bst")
                        .with(sound("speace_slash_bst")));
        this.add(Dmc5Sounds.SPEACE_SLASH_END_BST.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.speace_slash_end_bst")
                        .with(sound("speace_slash_end_bst")));
        this.add(Dmc5Sounds.SPEACE_SLASH_REVERSE_BST.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.speace_slash_reverse_bst")
                        .with(sound("speace_slash_reverse_bst")));
        this.add(Dmc5Sounds.YAMATO_IAI_WSH_01.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.yamato_iai_wsh_01").with(
                        sound("yamato_iai_wsh_01")));
        // The three judgement-cut events differ only by suffix, and each references its own file,
        // so all three .ogg files must exist.
        this.add(Dmc5Sounds.JUDGEMENT_CUT.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.judgement_cut")
                        .with(sound("judgement_cut")));
        this.add(Dmc5Sounds.JUDGEMENT_CUT_EXTRA.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.judgement_cut_extra")
                        .with(sound("judgement_cut_extra")));
        this.add(Dmc5Sounds.JUDGEMENT_CUT_JUST.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.judgement_cut_just")
                        .with(sound("judgement_cut_just")));
        // A single entry outside the groups around it; its path sa_charged sets both its subtitle
        // key and its file name.
        this.add(Dmc5Sounds.SA_CHARGED.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.sa_charged").with(sound("sa_charged")));
        // Summoned-sword entries come in appear/shoot/pause/vanish or appear/shoot sets per
        // pattern; heavy rain has only an appear event in this method, so no shoot sound is
        // defined for it here.
        this.add(Dmc5Sounds.SUMMONED_SWORD_SPIRAL_APPEAR.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.summoned_sword_spiral_appear")
                        .with(sound("summoned_sword_spiral_appear")));
        this.add(Dmc5Sounds.SUMMONED_SWORD_SPIRAL_SHOOT.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.summoned_sword_spiral_shoot")
                        .with(sound("summoned_sword_spiral_shoot")));
        this.add(Dmc5Sounds.SUMMONED_SWORD_SPIRAL_PAUSE.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.summoned_sword_spiral_pause")
                        .with(sound("summoned_sword_spiral_pause")));
        this.add(Dmc5Sounds.SUMMONED_SWORD_SPIRAL_VANISH.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.summoned_sword_spiral_vanish")
                        .with(sound("summoned_sword_spiral_vanish")));
        this.add(Dmc5Sounds.SUMMONED_SWORD_BLISTERING_APPEAR.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.summoned_sword_blistering_appear")
                        .with(sound("summoned_sword_blistering_appear")));
        this.add(Dmc5Sounds.SUMMONED_SWORD_BLISTERING_SHOOT.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.summoned_sword_blistering_shoot")
                        .with(sound("summoned_sword_blistering_shoot")));
        this.add(Dmc5Sounds.SUMMONED_SWORD_STORM_APPEAR.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.summoned_sword_storm_appear")
                        .with(sound("summoned_sword_storm_appear")));
        this.add(Dmc5Sounds.SUMMONED_SWORD_STORM_SHOOT.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.summoned_sword_storm_shoot")
                        .with(sound("summoned_sword_storm_shoot")));
        this.add(Dmc5Sounds.SUMMONED_SWORD_HEAVY_RAIN_APPEAR.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.summoned_sword_heavy_rain_appear")
                        .with(sound("summoned_sword_heavy_rain_appear")));
        // break_hit and break are separate events with separate files; defining one does not cover
        // the other.
        this.add(Dmc5Sounds.SUMMONED_SWORD_BREAK_HIT.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.summoned_sword_break_hit")
                        .with(sound("summoned_sword_break_hit")));
        this.add(Dmc5Sounds.SUMMONED_SWORD_BREAK.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.summoned_sword_break")
                        .with(sound("summoned_sword_break")));
        // shoot2 is its own event whose path ends in 2, so its file is summoned_sword_shoot2.ogg
        // rather than a second sound inside the summoned_sword_shoot definition.
        this.add(Dmc5Sounds.SUMMONED_SWORD_SHOOT.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.summoned_sword_shoot")
                        .with(sound("summoned_sword_shoot")));
        this.add(Dmc5Sounds.SUMMONED_SWORD_SHOOT2.getKey().location(),
                definition().subtitle("subtitles.true_power_dmc5_sfx.summoned_sword_shoot2")
                        .with(sound("summoned_sword_shoot2")));
    }

    /**
     * Lets registerSounds pass bare names by building the id with prefix, e.g. "judgement_cut"
     * becomes true_power_dmc5_sfx:judgement_cut, read from
     * assets/true_power_dmc5_sfx/sounds/judgement_cut.ogg. The inner call takes a
     * ResourceLocation, so it resolves to the base class overload and does not recurse.
     */
    protected static SoundDefinition.Sound sound(String name) {
        return sound(TruePowerDmc5Sfx.prefix(name));
    }
}
