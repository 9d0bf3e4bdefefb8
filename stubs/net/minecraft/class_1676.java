// Stand-in for Minecraft's ProjectileEntity (class_1676): an owner and a launch velocity; gone when it lands.
package net.minecraft;

public class class_1676 extends class_1297 {
    protected class_1297 owner;

    public class_1676(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    protected class_1676(class_1299<?> type, class_1937 world, class_1297 owner, double dx, double dy, double dz) {
        this(type, world);
        this.owner = owner;
        noGravity = true;
        method_5814(owner.method_23317(), owner.method_23320(), owner.method_23321());
        method_18799(new class_243(dx, dy, dz).method_1029().method_1021(0.1));
    }

    /**
     * The shooter's own velocity is not added, unlike Minecraft.
     */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double p = Math.toRadians(pitch + roll);
        double y = Math.toRadians(yaw);
        method_7485(-Math.sin(y) * Math.cos(Math.toRadians(pitch)), -Math.sin(p), Math.cos(y) * Math.cos(Math.toRadians(pitch)), speed, divergence);
    }

    /**
     * Divergence is ignored, so there is none of Minecraft's random spread.
     */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        method_18799(new class_243(x, y, z).method_1029().method_1021(speed));
    }

    @Override
    public void tick() {
        super.tick();
        if (onGround || field_5976 || field_6012 > 200) {
            method_31472();
        }
    }

    @Override
    public String toString() {
        return super.toString() + " moving " + method_18798() + (owner == null ? "" : " from " + owner.method_5477().getString());
    }
}
