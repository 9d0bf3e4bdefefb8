// Stand-in for Minecraft's StatusEffects (class_1294).
package net.minecraft;

public class class_1294 {
    public static final String field_5899 = "poison";
    public static final String field_5920 = "wither";
}
