/*
 * Declares one setter through which callers hand a sound event to any implementing object.
 */
package net.bririnia.slashblade.sfx.dmc5.util;

import net.minecraft.sounds.SoundEvent;

public interface IJudgementCut {
    /**
     * 设置需要播放的音效
     *
     * @param sound 音效
     */
    void true_power_dmc5_sfx$setJudgementCutSound(SoundEvent sound);
}
