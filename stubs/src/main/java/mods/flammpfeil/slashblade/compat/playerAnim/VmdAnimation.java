// Stand-in for SlashBlade's VMD player animation: ticks count up, and setupAnim poses the motion at tick plus partial tick.
package mods.flammpfeil.slashblade.compat.playerAnim;

import jp.nyatla.nymmd.MmdMotionPlayerGL2;

public class VmdAnimation {
    int currentTick;
    private final MmdMotionPlayerGL2 motionPlayer;

    public VmdAnimation(MmdMotionPlayerGL2 motionPlayer) {
        this.motionPlayer = motionPlayer;
    }

    public void tick() {
        currentTick++;
    }

    /** 30 animation frames to 20 ticks. */
    public void setupAnim(float tickDelta) {
        motionPlayer.updateMotion((currentTick + tickDelta) * 1.5f);
    }
}
