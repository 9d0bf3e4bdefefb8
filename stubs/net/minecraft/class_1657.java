// Stand-in for Minecraft's PlayerEntity (class_1657): a named living entity with abilities.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_1657 extends class_1309 {
    public final String name;
    private final class_1656 abilities = new class_1656();

    public class_1657(class_1937 world, String name, java.util.UUID uuid) {
        super(class_1299.field_6097, world);
        this.name = name;
        this.uuid = uuid;
        method_5814(0, 0, 0);
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        return pose == class_4050.field_18081 ? new class_4048(0.6f, 1.5f) : new class_4048(0.6f, 1.8f);
    }

    @Override
    public float method_18394(class_4050 pose, class_4048 dimensions) {
        return pose == class_4050.field_18081 ? 1.27f : 1.62f;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    /**
     * Always false, while in Minecraft it depends on the game mode.
     */
    public boolean method_7337() {
        return false;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        Main.print("[" + (overlay ? "action bar " : "chat ") + name + "] " + message.getString());
    }

    public void method_7355() {
        Main.print("[abilities " + name + "] allowFlying " + abilities.field_7478 + ", flying " + abilities.field_7479);
    }

    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        world.method_8396(null, method_24515(), sound, category, volume, pitch);
    }
}
