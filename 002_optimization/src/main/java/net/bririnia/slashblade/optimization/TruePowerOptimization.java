/*
 * Registers the client config spec with the mod container at construction, and holds the static
 * shouldSkipSkinning flag that the mixins set around motion updates and that the skinning hook
 * reads to cancel skinning.
 */
package net.bririnia.slashblade.optimization;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(TruePowerOptimization.MODID)
public class TruePowerOptimization {
    public static final String MODID = "true_power_optimization";
    public static final Logger LOGGER = LogUtils.getLogger();
    public static boolean shouldSkipSkinning = false;

    public TruePowerOptimization(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.CLIENT, TruePowerOptimizationClientConfig.CLIENT_CONFIG);
    }
}
