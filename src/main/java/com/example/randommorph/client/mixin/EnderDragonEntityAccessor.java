/*
 * Gives client code read access to the mixed-in entity's segment circular buffer and write access
 * to its latest segment index.
 */
package com.example.randommorph.client.mixin;

import net.minecraft.class_1510;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1510.class)
public interface EnderDragonEntityAccessor {
	@Accessor("segmentCircularBuffer")
	double[][] randommorph$getSegmentCircularBuffer();

	@Accessor("latestSegment")
	void randommorph$setLatestSegment(int latestSegment);
}
