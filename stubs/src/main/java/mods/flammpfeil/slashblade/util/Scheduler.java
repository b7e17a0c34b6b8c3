// Stand-in for SlashBlade's per-entity scheduler: a keyed callback runs on the entity's tick once the game time reaches it.
package mods.flammpfeil.slashblade.util;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class Scheduler {
    private final Map<String, Task> tasks = new LinkedHashMap<>();

    public interface Callback {
        void run(Entity entity, Scheduler manager, long gameTime);
    }

    private record Task(long time, Callback callback) {
    }

    /** A new task under a key replaces the one waiting under it. */
    public void schedule(String key, long time, Callback callback) {
        tasks.put(key, new Task(time, callback));
    }

    public void run(Entity entity) {
        long now = entity.level().getGameTime();
        for (Map.Entry<String, Task> entry : List.copyOf(tasks.entrySet())) {
            if (entry.getValue().time() <= now && tasks.remove(entry.getKey(), entry.getValue())) {
                entry.getValue().callback().run(entity, this, now);
            }
        }
    }
}
