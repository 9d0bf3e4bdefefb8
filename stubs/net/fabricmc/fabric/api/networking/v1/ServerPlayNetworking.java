// Stand-in for Fabric API's ServerPlayNetworking: the server's channels; a packet to a player without a client is printed.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        // Replaces a handler already on the channel and then returns false, whereas Fabric API
        // keeps the first handler and refuses the new one.
        return RECEIVERS.put(channel, handler) == null;
    }

    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        if (player.name.equals(Main.LOCAL_PLAYER)) {
            ClientPlayNetworking.receive(channel, buf.copy());
        } else {
            Main.print("[packet " + player.name + "] " + channel + " " + buf);
        }
    }

    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
