// Stand-in for SlashBlade's time conversion: animation frames run at 30 per second, ticks at 20.
package mods.flammpfeil.slashblade.util;

public class TimeValueHelper {
    public static double getTicksFromFrames(double frames) {
        return frames * 20 / 30;
    }
}
