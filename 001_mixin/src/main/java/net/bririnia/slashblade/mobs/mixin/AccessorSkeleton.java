/*
 * Lets callers cast a Skeleton to this interface and write its conversionTime field directly.
 */
package net.bririnia.slashblade.mobs.mixin;

import net.minecraft.world.entity.monster.Skeleton;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Skeleton.class)
public interface AccessorSkeleton {
    /**
     * Mixin generates this setter's body when Skeleton is loaded, so no implementation is written.
     */
    @Accessor("conversionTime")
    void setConversionTime(int timer);
}
