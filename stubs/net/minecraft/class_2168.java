// Stand-in for Minecraft's ServerCommandSource (class_2168): who runs a command, where, at what permission level.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    public final MinecraftServer server;
    public final class_3222 player;

    public class_2168(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) {
            throw new SimpleCommandExceptionType(class_2561.method_43470("A player is required to run this command here")).create();
        }
        return player;
    }

    public class_3218 method_9225() {
        return server.method_30002();
    }

    public boolean method_9259(int level) {
        return player == null || player.permissionLevel >= level;
    }

    /**
     * The broadcastToOps flag is ignored and feedback reaches only a player source, unlike
     * Minecraft, which also relays it to operators when asked.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        if (player != null) {
            player.method_7353(feedback.get(), false);
        }
    }
}
