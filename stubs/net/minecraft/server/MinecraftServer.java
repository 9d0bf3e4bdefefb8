// Stand-in for Minecraft's integrated MinecraftServer: one world, its players, commands, ticks and saving.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_7157;
import net.minecraft.client.main.Main;

/**
 * Builds one world and its player list, registers commands once at construction, and on each tick
 * runs the queued tasks, ticks the world, then fires the end-of-tick event.
 */
public class MinecraftServer {
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_3218 world;
    private final class_3324 playerManager = new class_3324();
    private final List<Runnable> tasks = new ArrayList<>();

    public MinecraftServer(Path worldDir) {
        world = new class_3218(this, worldDir);
        CommandRegistrationCallback.EVENT.invoke(c -> c.register(dispatcher, new class_7157(), class_2170.class_5364.field_25419));
    }

    public class_3218 method_30002() {
        return world;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    /**
     * This stub always queues the task for the next tick, unlike Minecraft, which runs it at once
     * when called on the server thread.
     */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public class_3222 join(String name, int permissionLevel) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        class_3222 player = new class_3222(world, name, uuid, permissionLevel);
        class_3244 handler = new class_3244(player);
        playerManager.players.add(player);
        world.entities.add(player);
        Main.print("[join] " + name);
        ServerPlayConnectionEvents.JOIN.invoke(e -> e.onPlayReady(handler, null, this));
        return player;
    }

    /** A new player object takes the old one's place, as after death or coming back from the End. */
    public void respawn(class_3222 old, boolean alive) {
        class_3222 player = new class_3222(world, old.name, old.method_5667(), old.permissionLevel);
        old.field_13987.field_14140 = player;
        player.field_13987 = old.field_13987;
        playerManager.players.set(playerManager.players.indexOf(old), player);
        old.method_31472();
        world.entities.add(player);
        Main.print("[respawn] " + player.name + (alive ? " from the End" : ""));
        ServerPlayerEvents.AFTER_RESPAWN.invoke(e -> e.afterRespawn(old, player, alive));
    }

    public class_2168 commandSource(class_3222 player) {
        return new class_2168(this, player);
    }

    public void tick() {
        List<Runnable> now = new ArrayList<>(tasks);
        tasks.clear();
        now.forEach(Runnable::run);
        world.tick();
        ServerTickEvents.END_SERVER_TICK.invoke(e -> e.onEndTick(this));
    }

    public void save() throws IOException {
        world.method_17983().save();
    }
}
