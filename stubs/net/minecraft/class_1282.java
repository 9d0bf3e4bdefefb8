// Stand-in for Minecraft's DamageSource (class_1282).
package net.minecraft;

public class class_1282 {
    public final class_5321 key;
    private final class_1297 attacker;

    public class_1282(class_5321 key, class_1297 attacker) {
        this.key = key;
        this.attacker = attacker;
    }

    public boolean method_49708(class_5321 key) {
        return this.key.equals(key);
    }

    public class_1297 method_5529() {
        return attacker;
    }
}
