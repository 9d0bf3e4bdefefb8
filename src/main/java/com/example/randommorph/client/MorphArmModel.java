/*
 * Declares one lookup that returns a class_630 for a given class_1306 value.
 */
package com.example.randommorph.client;

import net.minecraft.class_1306;
import net.minecraft.class_630;

public interface MorphArmModel {
	class_630 randommorph$getArm(class_1306 arm);
}
