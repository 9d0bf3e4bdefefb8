// Stand-in for Fabric API's ClientPlayNetworking: the client's channels, to and from the integrated server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_634;
import net.minecraft.client.main.Main;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        // Replaces a handler already on the channel and then returns false, whereas Fabric API
        // keeps the first handler and refuses the new one.
        return RECEIVERS.put(channel, handler) == null;
    }

    public static void receive(class_2960 channel, class_2540 buf) {
        class_310 client = class_310.method_1551();
        if (RECEIVERS.containsKey(channel)) {
            RECEIVERS.get(channel).receive(client, client.method_1562(), buf, null);
        }
    }

    public static void send(class_2960 channel, class_2540 buf) {
        class_3222 player = Main.server.method_3760().byName(Main.LOCAL_PLAYER);
        if (player != null && ServerPlayNetworking.RECEIVERS.containsKey(channel)) {
            // With no local player the packet is dropped without an error, whereas Fabric API
            // throws when sending while not in game; the handler also gets null as its response
            // sender, where Fabric API passes a real one.
            ServerPlayNetworking.RECEIVERS.get(channel).receive(Main.server, player, player.field_13987, buf.copy(), null);
        }
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
