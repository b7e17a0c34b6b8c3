/*
 * Writes the client config file into a temporary game directory and reloads configs after each
 * change, checking ICON_TEX_SIZE: 64 is taken as written, while a size of 8, or a file deleted
 * after a load of 64, leaves the field at 512.
 */
package net.bririnia.slashblade.optimization;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.fml.loading.FMLLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientConfigTest {
    @Test
    void iconSizeIsReadFromTheClientConfigFile(@TempDir Path gameDir) throws Exception {
        FMLLoader.boot();
        Path file = gameDir.resolve("config/true_power_optimization-client.toml");
        Files.createDirectories(file.getParent());

        Files.writeString(file, "icon_size = 64\n");
        FMLLoader.loadConfigs(gameDir);
        assertEquals(64, TruePowerOptimizationClientConfig.ICON_TEX_SIZE);

        Files.writeString(file, "icon_size = 8\n");
        FMLLoader.loadConfigs(gameDir);
        assertEquals(512, TruePowerOptimizationClientConfig.ICON_TEX_SIZE);

        // Loading 64 first shows that deleting the file resets the field instead of keeping the
        // previous value.
        Files.writeString(file, "icon_size = 64\n");
        FMLLoader.loadConfigs(gameDir);
        Files.delete(file);
        FMLLoader.loadConfigs(gameDir);
        assertEquals(512, TruePowerOptimizationClientConfig.ICON_TEX_SIZE);
    }
}
