// Stand-in for Minecraft's EntityDimensions (class_4048).
package net.minecraft;

public class class_4048 {
    public final float field_18067;
    public final float field_18068;

    public class_4048(float width, float height) {
        field_18067 = width;
        field_18068 = height;
    }

    public static class_4048 method_18384(float width, float height) {
        return new class_4048(width, height);
    }

    /**
     * No fixed flag is stored, so this matches method_18384, unlike the real pair.
     */
    public static class_4048 method_18385(float width, float height) {
        return new class_4048(width, height);
    }

    public class_238 method_30231(double x, double y, double z) {
        return new class_238(x - field_18067 / 2, y, z - field_18067 / 2, x + field_18067 / 2, y + field_18068, z + field_18067 / 2);
    }
}
