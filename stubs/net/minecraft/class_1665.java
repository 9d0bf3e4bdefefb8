// Stand-in for Minecraft's PersistentProjectileEntity (class_1665): damage and who may pick it up.
package net.minecraft;

public class class_1665 extends class_1676 {
    public class_1666 field_7572 = class_1666.ALLOWED;
    private double damage = 2.0;

    public class_1665(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public void method_7438(double damage) {
        this.damage = damage;
    }

    @Override
    public String toString() {
        return super.toString() + " damage " + damage + " pickup " + field_7572;
    }

    public enum class_1666 {
        field_7592,
        ALLOWED
    }
}
