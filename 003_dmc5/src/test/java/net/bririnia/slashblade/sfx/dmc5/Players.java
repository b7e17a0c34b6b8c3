package net.bririnia.slashblade.sfx.dmc5;

import java.util.List;

import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.FMLLoader;

/** A player holding a blade in a level of the stand-in host, with the mods loaded and a server started. */
final class Players {
    static Player holdingBlade(Level level) throws Exception {
        FMLLoader.boot();
        FMLLoader.startServer();
        Player player = new Player(level);
        player.setPos(1, 2, 3);
        player.setMainHandItem(new ItemStack(ItemSlashBlade.SLASHBLADE));
        level.addFreshEntity(player);
        return player;
    }

    /** What the level heard, as path@volume. */
    static List<String> heard(Level level) {
        return level.getHeard().stream().map(s -> s.sound().getLocation().getPath() + "@" + s.volume()).toList();
    }
}
