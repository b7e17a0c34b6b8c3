/*
 * Checks that the AccessorSkeleton mixin's setter reaches Skeleton's private conversionTime: it
 * sets 140 through the accessor cast, then reads the field back by reflection.
 */
package net.bririnia.slashblade.mobs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;

import net.bririnia.slashblade.mobs.mixin.AccessorSkeleton;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.FMLLoader;

import org.junit.jupiter.api.Test;

class AccessorSkeletonTest {
    @Test
    void setsTheSkeletonsPrivateConversionTimer() throws Exception {
        // Boot comes first because the cast below only works once Skeleton carries the accessor
        // interface.
        FMLLoader.boot();
        Skeleton skeleton = new Skeleton(null, new Level(false));

        ((AccessorSkeleton) skeleton).setConversionTime(140);

        Field conversionTime = Skeleton.class.getDeclaredField("conversionTime");
        conversionTime.setAccessible(true);
        assertEquals(140, conversionTime.getInt(skeleton));
    }
}
