// Stand-in for Minecraft's WaterCreatureEntity (class_1480).
package net.minecraft;

public class class_1480 extends class_1308 {
    public class_1480(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
