// Stand-in for Minecraft's Skeleton, with the private timer that turns it into a stray.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Skeleton extends LivingEntity {
    private int conversionTime;

    public Skeleton(EntityType<? extends Skeleton> type, Level level) {
        super(type, level);
    }
}
