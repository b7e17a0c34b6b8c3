// Stand-in for SlashBlade's input state attachment.
package mods.flammpfeil.slashblade.capability.inputstate;

import java.util.function.Supplier;

import mods.flammpfeil.slashblade.util.Scheduler;

import net.neoforged.neoforge.attachment.AttachmentType;

public class CapabilityInputState {
    private static final AttachmentType<IInputState> TYPE = new AttachmentType<>(() -> {
        Scheduler scheduler = new Scheduler();
        return () -> scheduler;
    });
    public static final Supplier<AttachmentType<IInputState>> INPUT_STATE = () -> TYPE;
}
