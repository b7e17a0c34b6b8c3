// Stand-in for Minecraft's Level: a game clock, its entities and the sounds played in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final boolean isClientSide;
    private long gameTime;
    private final List<Entity> entities = new ArrayList<>();
    /** Every sound played here, in order. */
    private final List<Sound> heard = new ArrayList<>();

    public record Sound(SoundEvent sound, double x, double y, double z, SoundSource source, float volume, float pitch) {
    }

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public long getGameTime() {
        return gameTime;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public List<Sound> getHeard() {
        return heard;
    }

    /** Played at the position for every nearby player but the one given. */
    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        heard.add(new Sound(sound, x, y, z, source, volume, pitch));
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    /** One game tick: every entity ticks, then the clock moves on. */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            entity.tickCount++;
            entity.tick();
        }
        gameTime++;
    }
}
