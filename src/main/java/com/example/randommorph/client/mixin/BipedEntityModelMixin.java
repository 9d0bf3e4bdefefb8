/*
 * Lets the mixed-in model act as a MorphArmModel by forwarding arm lookups to its own getArm
 * method through an invoker, so callers get the part for either side.
 */
package com.example.randommorph.client.mixin;

import com.example.randommorph.client.MorphArmModel;

import net.minecraft.class_1306;
import net.minecraft.class_572;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_572.class)
public abstract class BipedEntityModelMixin implements MorphArmModel {
	@Invoker("getArm")
	public abstract class_630 randommorph$invokeGetArm(class_1306 arm);

	@Override
	public class_630 randommorph$getArm(class_1306 arm) {
		return randommorph$invokeGetArm(arm);
	}
}
