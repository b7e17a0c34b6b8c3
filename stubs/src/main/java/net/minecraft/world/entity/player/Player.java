// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public static final EntityType<Player> TYPE = new EntityType<>(ResourceLocation.parse("player"));

    /**
     * Takes only a level, unlike Minecraft's abstract Player, which also needs a position, yaw and
     * game profile.
     */
    public Player(Level level) {
        super(TYPE, level);
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }
}
