// Stand-in for Minecraft's AbstractClientPlayerEntity (class_742): a player as the client sees it.
package net.minecraft;

import java.util.UUID;

public class class_742 extends class_1657 {
    public class_742(class_638 world, String name, UUID uuid) {
        super(world, name, uuid);
    }

    /** Mirrors the server's player, as entity tracking does. */
    public void copyFrom(class_3222 source) {
        field_5982 = method_36454();
        field_6004 = method_36455();
        field_6220 = field_6283;
        field_6259 = field_6241;
        method_5660(source.method_5715());
        setPose(source.method_18376());
        method_5814(source.method_23317(), source.method_23318(), source.method_23321());
        method_36456(source.method_36454());
        method_36457(source.method_36455());
        field_6283 = source.field_6283;
        field_6241 = source.field_6241;
        field_6012 = source.field_6012;
        field_6251 = source.field_6251;
        method_18799(source.method_18798());
        method_6122(class_1268.field_5808, source.method_6047());
        method_6122(class_1268.field_5810, source.method_6079());
        float moved = (float) Math.sqrt(source.method_18798().method_37268());
        // Uses the full velocity length, where the real living entity takes its horizontal
        // position change.
        field_42108.update(Math.min(1.0f, moved * 4.0f));
        method_18382();
    }
}
