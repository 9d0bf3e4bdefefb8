// Stand-in for Minecraft's ShulkerEntity (class_1606).
package net.minecraft;

public class class_1606 extends class_1308 {
    public class_2350 attachedFace;

    public class_1606(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    protected void method_35192(class_2350 face) {
        attachedFace = face;
    }
}
