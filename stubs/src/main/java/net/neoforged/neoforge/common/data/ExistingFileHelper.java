// Stand-in for NeoForge's ExistingFileHelper: looks resources up in the --existing folders.
package net.neoforged.neoforge.common.data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    private final List<Path> existing;

    public ExistingFileHelper(List<Path> existing) {
        this.existing = existing;
    }

    /** Whether assets/namespace/prefix/path+suffix is in one of the folders. */
    public boolean exists(ResourceLocation location, String pathSuffix, String pathPrefix) {
        String path = "assets/" + location.getNamespace() + "/" + pathPrefix + "/" + location.getPath() + pathSuffix;
        return existing.stream().anyMatch(folder -> Files.exists(folder.resolve(path)));
    }
}
