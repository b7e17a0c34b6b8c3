/*
 * Builds a client config with one icon_size entry, ranged from 16 to Integer.MAX_VALUE with a
 * default of 512, and copies its value into the plain static ICON_TEX_SIZE when the mod bus fires
 * the config Loading event.
 */
package net.bririnia.slashblade.optimization;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class TruePowerOptimizationClientConfig {

    public static final ModConfigSpec CLIENT_CONFIG;
    public static final ModConfigSpec.IntValue ICON_SIZE;
    /**
     * Stays at 512 until onLoading copies the configured value in.
     */
    public static int ICON_TEX_SIZE = 512;

    static {
        var clientBuilder = new ModConfigSpec.Builder();
        clientBuilder.comment("True POWER Optimization client settings");
        ICON_SIZE = clientBuilder
                .comment("Size of SlashBlade Item Icon. (default: 512)")
                .defineInRange("icon_size", 512, 16, Integer.MAX_VALUE);
        CLIENT_CONFIG = clientBuilder.build();
    }

    @SubscribeEvent
    public static void onLoading(final ModConfigEvent.Loading event) {
        ICON_TEX_SIZE = ICON_SIZE.get();
    }
}
