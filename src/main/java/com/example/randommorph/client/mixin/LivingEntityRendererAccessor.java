/*
 * Reads the mixed-in renderer's model field, which the held-item mixin uses to look for a model
 * exposing arm parts.
 */
package com.example.randommorph.client.mixin;

import net.minecraft.class_583;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_922.class)
public interface LivingEntityRendererAccessor {
	@Accessor("model")
	class_583<?> randommorph$getModel();
}
