// Stand-in for Minecraft's SmallFireballEntity (class_1677).
package net.minecraft;

public class class_1677 extends class_1676 {
    public class_1677(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public class_1677(class_1937 world, class_1309 owner, double dx, double dy, double dz) {
        super(class_1299.SMALL_FIREBALL, world, owner, dx, dy, dz);
    }
}
