// Stand-in for Minecraft's ParticleTypes (class_2398).
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_11203 = new class_2394("poof");
    public static final class_2394 field_11236 = new class_2394("explosion");
    public static final class_2394 field_11247 = new class_2394("bubble");
    public static final class_2394 field_38908 = new class_2394("sonic_boom");
}
