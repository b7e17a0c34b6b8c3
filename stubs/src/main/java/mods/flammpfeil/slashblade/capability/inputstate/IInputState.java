// Stand-in for SlashBlade's input state of an entity, which holds its scheduler.
package mods.flammpfeil.slashblade.capability.inputstate;

import mods.flammpfeil.slashblade.util.Scheduler;

public interface IInputState {
    Scheduler getScheduler();
}
