// Stand-in for SlashBlade's slash arts: the results of a charge and the just-reception span.
package mods.flammpfeil.slashblade.slasharts;

import net.minecraft.world.entity.LivingEntity;

public class SlashArts {
    public enum ArtsType {
        Fail, Success, Jackpot
    }

    public static int getJustReceptionSpan(LivingEntity user) {
        return 3;
    }
}
