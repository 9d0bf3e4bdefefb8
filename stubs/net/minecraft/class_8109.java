// Stand-in for Minecraft's DamageSources (class_8109).
package net.minecraft;

/**
 * Makes a new source on each call; the real class keeps one shared source for each plain type.
 */
public class class_8109 {
    static final class_8109 INSTANCE = new class_8109();

    public class_1282 source(class_5321 key, class_1297 attacker) {
        return new class_1282(key, attacker);
    }

    public class_1282 fall() {
        return source(class_8111.field_42345, null);
    }

    public class_1282 method_48802(class_1657 player) {
        return source(class_8111.PLAYER_ATTACK, player);
    }

    public class_1282 method_48812(class_1309 mob) {
        return source(class_8111.MOB_ATTACK, mob);
    }

    public class_1282 method_48821(class_1297 attacker) {
        return source(class_8111.SONIC_BOOM, attacker);
    }

    public class_1282 method_48824() {
        return source(class_8111.DROWN, null);
    }

    public class_1282 method_48830() {
        return source(class_8111.GENERIC, null);
    }

    public class_1282 method_48834() {
        return source(class_8111.DRY_OUT, null);
    }
}
