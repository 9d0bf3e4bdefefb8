/*
 * Gives client code setters for the mixed-in animator's previous speed, speed and position fields,
 * so it can overwrite limb animation state directly.
 */
package com.example.randommorph.client.mixin;

import net.minecraft.class_8080;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_8080.class)
public interface LimbAnimatorAccessor {
	@Accessor("prevSpeed")
	void randommorph$setPrevSpeed(float prevSpeed);

	@Accessor("speed")
	void randommorph$setSpeed(float speed);

	@Accessor("pos")
	void randommorph$setPos(float pos);
}
