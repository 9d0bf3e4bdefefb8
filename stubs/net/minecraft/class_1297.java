// Stand-in for Minecraft's Entity (class_1297): position, velocity, rotation, a box from its size, and simple movement.
package net.minecraft;

import java.util.UUID;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

public class class_1297 {
    private static int nextId;
    public final int id = ++nextId;
    protected final class_1299<?> type;
    protected class_1937 world;
    protected UUID uuid = UUID.randomUUID();
    protected double x;
    protected double y;
    protected double z;
    private class_243 velocity = class_243.ZERO;
    private float yaw;
    private float pitch;
    public float field_5982;
    public float field_6004;
    public int field_6012;
    public float field_6017;
    public boolean field_5976;
    public boolean field_6037;
    protected boolean onGround;
    protected boolean noGravity;
    private boolean sneaking;
    private boolean sprinting;
    public boolean removed;
    private int air = 300;
    public int fireTicks;
    private class_4050 pose = class_4050.STANDING;
    private class_238 box;
    private class_4048 dimensions;
    private float eyeHeight;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        method_18382();
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public MinecraftServer method_5682() {
        return world.getServer();
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(Main.pretty(type.path));
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public double method_23323(double heightScale) {
        return y + (box.field_1325 - box.field_1322) * heightScale;
    }

    public double method_23320() {
        return y + eyeHeight;
    }

    public class_243 method_33571() {
        return new class_243(x, method_23320(), z);
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    public class_238 method_5829() {
        return box;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        box = dimensions.method_30231(x, y, z);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
    }

    public void method_5859(double x, double y, double z) {
        method_5814(x, y, z);
        Main.print("[teleport] " + method_5477().getString() + " to " + method_19538());
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /**
     * The tickDelta argument is ignored and the current yaw and pitch are used, whereas Minecraft
     * blends the previous and current rotation by tickDelta.
     */
    public class_243 method_5828(float tickDelta) {
        double yawRad = Math.toRadians(yaw);
        double pitchRad = Math.toRadians(pitch);
        return new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public void method_5762(double x, double y, double z) {
        velocity = velocity.method_1019(new class_243(x, y, z));
    }

    public class_4050 method_18376() {
        return pose;
    }

    public void setPose(class_4050 pose) {
        this.pose = pose;
    }

    public class_4048 method_18377(class_4050 pose) {
        return type.method_18386();
    }

    public float method_18394(class_4050 pose, class_4048 dimensions) {
        return dimensions.field_18068 * 0.85f;
    }

    public void method_18382() {
        dimensions = method_18377(pose);
        eyeHeight = method_18394(pose, dimensions);
        box = dimensions.method_30231(x, y, z);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean method_24828() {
        return onGround;
    }

    /**
     * Always false, since this stub has no vehicles, whereas Minecraft checks whether the entity
     * is riding something.
     */
    public boolean method_5765() {
        return false;
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5805() {
        return !removed;
    }

    public void method_31472() {
        removed = true;
    }

    public boolean method_5799() {
        return world.method_22345(box);
    }

    /**
     * Water only, whereas Minecraft also counts rain falling on the entity and standing in a
     * bubble column.
     */
    public boolean method_5637() {
        return method_5799();
    }

    public int method_5748() {
        return 300;
    }

    public void method_5855(int air) {
        this.air = air;
    }

    public int air() {
        return air;
    }

    public void method_5639(int seconds) {
        if (fireTicks == 0) {
            Main.print("[fire] " + method_5477().getString() + " set on fire for " + seconds + "s");
        }
        fireTicks = Math.max(fireTicks, seconds * 20);
    }

    public class_8109 method_48923() {
        return class_8109.INSTANCE;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    /** One game tick: gravity, then movement that stops at solid blocks. */
    public void tick() {
        field_6012++;
        field_5982 = yaw;
        field_6004 = pitch;
        double vy = noGravity ? velocity.field_1351 : velocity.field_1351 - 0.08;
        move(velocity.field_1352, vy, velocity.field_1350);
        // A fixed ground drag of 0.6, whereas Minecraft multiplies the slipperiness of the block
        // below by 0.91 (0.546 on most blocks), so entities here slide a little farther per tick.
        double drag = onGround ? 0.6 : 0.91;
        velocity = new class_243(velocity.field_1352 * drag, onGround ? 0.0 : vy * 0.98, velocity.field_1350 * drag);
    }

    protected void move(double dx, double dy, double dz) {
        if (!world.method_8587(this, box.method_989(0, dy, 0))) {
            double down = Math.floor(box.field_1322) - box.field_1322;
            dy = dy < 0 && down > dy && world.method_8587(this, box.method_989(0, down, 0)) ? down : 0;
            if (velocity.field_1351 <= 0) {
                onLanding();
                onGround = true;
            }
        } else {
            onGround = false;
            if (dy < 0) {
                field_6017 -= dy;
            }
        }
        field_5976 = false;
        // A blocked horizontal move is simply zeroed with no step-up, whereas Minecraft lets
        // living entities climb onto a block of up to 0.6 height.
        if (!world.method_8587(this, box.method_989(dx, dy, 0))) {
            dx = 0;
            field_5976 = true;
        }
        if (!world.method_8587(this, box.method_989(dx, dy, dz))) {
            dz = 0;
            field_5976 = true;
        }
        method_5814(x + dx, y + dy, z + dz);
    }

    @Override
    public String toString() {
        return type.path + " #" + id + " at " + method_19538();
    }

    protected void onLanding() {
        field_6017 = 0;
    }
}
