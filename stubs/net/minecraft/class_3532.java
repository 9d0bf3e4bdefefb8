// Stand-in for Minecraft's MathHelper (class_3532).
package net.minecraft;

public class class_3532 {
    public static float method_15355(float f) {
        return (float) Math.sqrt(f);
    }

    public static float method_15374(float f) {
        // Exact here, whereas Minecraft reads a lookup table.
        return (float) Math.sin(f);
    }
}
