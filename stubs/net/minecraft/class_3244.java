// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): packets to one player reach that player.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_3244 {
    public class_3222 field_14140;

    public class_3244(class_3222 player) {
        field_14140 = player;
        player.field_13987 = this;
    }

    public void method_14364(class_2596 packet) {
        String text = packet.toString();
        Main.print("[" + text.replaceFirst("]", " " + field_14140.name + "]"));
    }
}
