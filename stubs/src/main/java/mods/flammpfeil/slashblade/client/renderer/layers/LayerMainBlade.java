// Stand-in for SlashBlade's held-blade layer: its render updates the blade's MMD motion to the entity's time.
package mods.flammpfeil.slashblade.client.renderer.layers;

import jp.nyatla.nymmd.MmdMotionPlayerGL2;

import mods.flammpfeil.slashblade.capability.slashblade.BladeStateAccess;

import net.minecraft.world.entity.LivingEntity;

public class LayerMainBlade {
    private final MmdMotionPlayerGL2 motionPlayer;

    public LayerMainBlade(MmdMotionPlayerGL2 motionPlayer) {
        this.motionPlayer = motionPlayer;
    }

    public void render(LivingEntity entity, float partialTicks) {
        BladeStateAccess.of(entity.getMainHandItem())
                .filter(state -> !state.isBroken())
                .ifPresent(state -> this.motionPlayer.updateMotion((entity.tickCount + partialTicks) * 1.5f));
    }
}
