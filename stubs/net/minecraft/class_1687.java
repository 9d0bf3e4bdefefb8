// Stand-in for Minecraft's WitherSkullEntity (class_1687).
package net.minecraft;

public class class_1687 extends class_1676 {
    public class_1687(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public class_1687(class_1937 world, class_1309 owner, double dx, double dy, double dz) {
        super(class_1299.WITHER_SKULL, world, owner, dx, dy, dz);
    }
}
