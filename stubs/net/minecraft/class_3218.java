// Stand-in for Minecraft's ServerWorld (class_3218).
package net.minecraft;

import java.nio.file.Path;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_26 states;

    public class_3218(MinecraftServer server, Path worldDir) {
        this.server = server;
        this.states = new class_26(worldDir.resolve("data"));
    }

    @Override
    public boolean method_8608() {
        return false;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    public class_26 method_17983() {
        return states;
    }

    public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Only prints, unlike Minecraft, which sends packets to nearby players and counts those
        // reached.
        Main.print(String.format("[particles] %s x%d at %.2f %.2f %.2f", particle.name(), count, x, y, z));
        return count;
    }
}
