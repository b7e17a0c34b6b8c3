/*
 * Hooks into NeoForge's data run on the mod event bus and hands both providers the generator's
 * pack output.
 */
package net.bririnia.slashblade.sfx.dmc5.data;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.bririnia.slashblade.sfx.dmc5.data.combo.Dmc5ComboSoundProvider;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * Adds this mod's providers to the data run: sounds.json is a client resource, combo_sounds is
 * server data.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public final class DataGenerators {
    @SubscribeEvent
    public static void onGatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        // The first argument decides whether the provider runs. The existing-file helper lets the
        // sound definitions be checked against resources already on disk.
        generator.addProvider(event.includeClient(), new ModSoundDefinitionsProvider(output, event.getExistingFileHelper()));
        generator.addProvider(event.includeServer(), new Dmc5ComboSoundProvider(output));
    }
}
