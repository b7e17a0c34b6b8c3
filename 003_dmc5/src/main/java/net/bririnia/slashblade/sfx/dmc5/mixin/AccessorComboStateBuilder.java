/*
 * Exposes the clickAction field of ComboState.Builder. ComboModifyHandler reads it to chain its
 * click sound after the builder's existing click action.
 */
package net.bririnia.slashblade.sfx.dmc5.mixin;

import java.util.function.Consumer;

import mods.flammpfeil.slashblade.registry.combo.ComboState;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ComboState.Builder.class)
public interface AccessorComboStateBuilder {
    @Accessor(value = "clickAction", remap = false)
    Consumer<LivingEntity> getClickAction();
}
