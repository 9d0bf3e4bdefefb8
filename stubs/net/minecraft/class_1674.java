// Stand-in for Minecraft's FireballEntity (class_1674).
package net.minecraft;

public class class_1674 extends class_1676 {
    private int power = 1;

    public class_1674(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public class_1674(class_1937 world, class_1309 owner, double dx, double dy, double dz, int power) {
        super(class_1299.FIREBALL, world, owner, dx, dy, dz);
        this.power = power;
    }

    @Override
    public String toString() {
        return super.toString() + " power " + power;
    }
}
