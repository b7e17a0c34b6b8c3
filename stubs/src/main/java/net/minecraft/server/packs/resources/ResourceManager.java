// Stand-in for Minecraft's server resource manager: the data/ folders of every directory and jar on the class path.
package net.minecraft.server.packs.resources;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    /** The text of each data/namespace/folder/path file, by namespace:path. */
    public Map<ResourceLocation, String> listResources(String folder) {
        Map<ResourceLocation, String> out = new LinkedHashMap<>();
        try {
            // This stub scans every class path entry, while Minecraft reads only the enabled data
            // packs.
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                Path path = Path.of(entry);
                if (Files.isDirectory(path)) {
                    scan(path, folder, out);
                } else if (entry.endsWith(".jar") && Files.exists(path)) {
                    try (FileSystem jar = FileSystems.newFileSystem(path)) {
                        scan(jar.getPath("/"), folder, out);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    private static void scan(Path root, String folder, Map<ResourceLocation, String> out) throws IOException {
        Path data = root.resolve("data");
        if (!Files.isDirectory(data)) {
            return;
        }
        try (Stream<Path> namespaces = Files.list(data)) {
            for (Path namespace : namespaces.toList()) {
                Path base = namespace.resolve(folder);
                if (!Files.isDirectory(base)) {
                    continue;
                }
                try (Stream<Path> files = Files.walk(base)) {
                    for (Path file : files.filter(Files::isRegularFile).toList()) {
                        String id = String.join("/", List.of(base.relativize(file).toString().split("[/\\\\]")));
                        // Ids here drop the folder, while Minecraft's ids keep it as folder/path
                        // and map to resources, not to their text.
                        out.put(ResourceLocation.fromNamespaceAndPath(namespace.getFileName().toString().replace("/", ""), id), Files.readString(file));
                    }
                }
            }
        }
    }
}
