// Stand-in for the data run (NeoForge's runData): --output folder, --existing folders, --client, --server or --all.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.loading.FMLLoader;

public class Main {
    public static void main(String[] args) throws Exception {
        Path output = null;
        List<Path> existing = new ArrayList<>();
        List<String> flags = List.of(args);
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--output")) {
                output = Path.of(args[i + 1]);
            } else if (args[i].equals("--existing")) {
                existing.add(Path.of(args[i + 1]));
            }
        }
        boolean all = flags.contains("--all");
        // --dev, --reports and --validate are not read here, unlike Minecraft's data main.
        FMLLoader.runData(output, existing, all || flags.contains("--client"), all || flags.contains("--server"));
    }
}
