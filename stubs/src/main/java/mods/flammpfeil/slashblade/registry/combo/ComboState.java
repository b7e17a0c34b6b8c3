// Stand-in for SlashBlade's combo state: actions run on a click and on each tick of the state.
package mods.flammpfeil.slashblade.registry.combo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import mods.flammpfeil.slashblade.capability.slashblade.BladeStateAccess;
import mods.flammpfeil.slashblade.registry.ComboStateRegistry;
import mods.flammpfeil.slashblade.slasharts.SlashArts;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class ComboState {
    public static final ResourceKey<Registry<ComboState>> REGISTRY_KEY = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("slashblade", "combo_state"));
    private final Consumer<LivingEntity> clickAction;
    private final List<Consumer<LivingEntity>> tickActions;

    private ComboState(Builder builder) {
        this.clickAction = builder.clickAction;
        this.tickActions = List.copyOf(builder.tickActions);
    }

    /** Game time less the time of the blade's last action. */
    public static long getElapsed(LivingEntity entity) {
        return BladeStateAccess.of(entity.getMainHandItem())
                .map(state -> entity.level().getGameTime() - state.getLastActionTime()).orElse(0L);
    }

    /** A state with no follow-up leads back to none. */
    public ResourceLocation getNext(LivingEntity user) {
        return ComboStateRegistry.NONE.getId();
    }

    public SlashArts.ArtsType releaseAction(LivingEntity user, int elapsed) {
        return SlashArts.ArtsType.Fail;
    }

    /** The host's click on this state: it becomes the blade's combo from now, then its click action runs. */
    public void clickAction(LivingEntity user) {
        BladeStateAccess.of(user.getMainHandItem()).ifPresent(state -> {
            state.setComboSeq(ComboStateRegistry.REGISTRY.getKey(this));
            state.setLastActionTime(user.level().getGameTime());
            state.setLastProcessedComboTick(-1);
        });
        clickAction.accept(user);
    }

    /** The host's tick of this state: its tick actions in the order they were added. */
    public void tickAction(LivingEntity user) {
        tickActions.forEach(action -> action.accept(user));
    }

    public static class Builder {
        private Consumer<LivingEntity> clickAction = user -> {
        };
        private final List<Consumer<LivingEntity>> tickActions = new ArrayList<>();

        public static Builder newInstance() {
            return new Builder();
        }

        public Builder clickAction(Consumer<LivingEntity> clickAction) {
            this.clickAction = clickAction;
            return this;
        }

        public Builder addTickAction(Consumer<LivingEntity> tickAction) {
            this.tickActions.add(tickAction);
            return this;
        }

        public ComboState build() {
            return new ComboState(this);
        }
    }
}
