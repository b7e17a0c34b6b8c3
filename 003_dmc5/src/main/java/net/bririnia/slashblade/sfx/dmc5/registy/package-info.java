/**
 * Marks parameters, method returns and fields in this package as non-null unless annotated
 * otherwise.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
@FieldsAreNonnullByDefault
package net.bririnia.slashblade.sfx.dmc5.registy;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.FieldsAreNonnullByDefault;
import net.minecraft.MethodsReturnNonnullByDefault;
