// Stand-in for Minecraft's EvokerFangsEntity (class_1669): bites after its warmup, then is gone.
package net.minecraft;

public class class_1669 extends class_1297 {
    private int warmup;

    public class_1669(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public class_1669(class_1937 world, double x, double y, double z, float yaw, int warmup, class_1309 owner) {
        this(class_1299.EVOKER_FANGS, world);
        this.warmup = warmup;
        noGravity = true;
        method_5808(x, y, z, yaw, 0);
    }

    @Override
    public void tick() {
        super.tick();
        // Only removes itself after warmup plus 20 ticks and never bites, unlike Minecraft.
        if (field_6012 > warmup + 20) {
            method_31472();
        }
    }

    @Override
    public String toString() {
        return super.toString() + " warmup " + warmup;
    }
}
