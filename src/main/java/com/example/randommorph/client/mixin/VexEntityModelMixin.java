/*
 * Adds MorphArmModel to the mixed-in model: the right and left arm fields are read through
 * accessors, and getArm returns one of them based on the requested side.
 */
package com.example.randommorph.client.mixin;

import com.example.randommorph.client.MorphArmModel;

import net.minecraft.class_1306;
import net.minecraft.class_617;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_617.class)
public abstract class VexEntityModelMixin implements MorphArmModel {
	@Accessor("rightArm")
	public abstract class_630 randommorph$getRightArm();

	@Accessor("leftArm")
	public abstract class_630 randommorph$getLeftArm();

	@Override
	public class_630 randommorph$getArm(class_1306 arm) {
		// The right constant returns the right arm, and anything else returns the left one.
		return arm == class_1306.field_6183 ? randommorph$getRightArm() : randommorph$getLeftArm();
	}
}
