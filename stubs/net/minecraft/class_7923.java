// Stand-in for Minecraft's Registries (class_7923).
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_1299<?>> field_41177 = class_1299.REGISTRY;
}
