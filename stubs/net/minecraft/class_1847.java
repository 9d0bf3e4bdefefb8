// Stand-in for Minecraft's Potions (class_1847).
package net.minecraft;

public class class_1847 {
    public static final class_1842 field_9004 = new class_1842("harming");
    public static final class_1842 field_8982 = new class_1842("poison");
    public static final class_1842 field_8996 = new class_1842("slowness");
    public static final class_1842 field_8975 = new class_1842("weakness");
}
