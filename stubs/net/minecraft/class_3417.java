// Stand-in for Minecraft's SoundEvents (class_3417).
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14588 = new class_3414("entity.wither.shoot");
    public static final class_3414 field_14633 = new class_3414("entity.skeleton.shoot");
    public static final class_3414 field_14709 = new class_3414("entity.player.levelup");
    public static final class_3414 field_14733 = new class_3414("entity.ravager.roar");
    public static final class_3414 field_14789 = new class_3414("entity.llama.spit");
    public static final class_3414 field_14831 = new class_3414("entity.horse.jump");
    public static final class_3414 field_14879 = new class_3414("entity.enderman.teleport");
    public static final class_3414 field_14908 = new class_3414("entity.evoker.prepare_attack");
    public static final class_3414 field_14934 = new class_3414("entity.ender_dragon.shoot");
    public static final class_3414 field_14970 = new class_3414("entity.blaze.shoot");
    public static final class_3414 field_15067 = new class_3414("entity.witch.throw");
    public static final class_3414 field_15231 = new class_3414("entity.ghast.shoot");
    public static final class_3414 field_15235 = new class_3414("entity.puffer_fish.blow_up");
    public static final class_3414 field_20606 = new class_3414("entity.bee.sting");
    public static final class_3414 field_33439 = new class_3414("entity.goat.ram_impact");
    public static final class_3414 field_38830 = new class_3414("entity.warden.sonic_boom");
    public static final class_6880.class_6883<class_3414> field_15204 = new class_6880.class_6883<>(new class_3414("block.note_block.hat"));
}
