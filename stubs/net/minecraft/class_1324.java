// Stand-in for Minecraft's EntityAttributeInstance (class_1324).
package net.minecraft;

public class class_1324 {
    private double value;

    public class_1324(double value) {
        this.value = value;
    }

    public void method_6192(double value) {
        this.value = value;
    }

    /**
     * Minecraft adds modifiers here; this returns the set value.
     */
    public double method_6194() {
        return value;
    }
}
