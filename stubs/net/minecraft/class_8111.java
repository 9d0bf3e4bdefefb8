// Stand-in for Minecraft's DamageTypes (class_8111).
package net.minecraft;

public class class_8111 {
    public static final class_5321 field_42345 = new class_5321("fall");
    public static final class_5321 GENERIC = new class_5321("generic");
    /**
     * The real keys for player and mob attacks are player_attack and mob_attack.
     */
    public static final class_5321 PLAYER_ATTACK = new class_5321("player");
    public static final class_5321 MOB_ATTACK = new class_5321("mob");
    public static final class_5321 SONIC_BOOM = new class_5321("sonic_boom");
    public static final class_5321 DROWN = new class_5321("drown");
    public static final class_5321 DRY_OUT = new class_5321("dry_out");
    public static final class_5321 ON_FIRE = new class_5321("on_fire");
    public static final class_5321 MAGIC = new class_5321("magic");
}
