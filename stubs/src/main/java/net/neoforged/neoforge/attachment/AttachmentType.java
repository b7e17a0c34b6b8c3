// Stand-in for NeoForge's AttachmentType: data an entity holds, made on first use.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

public record AttachmentType<T>(Supplier<T> defaultValue) {
}
