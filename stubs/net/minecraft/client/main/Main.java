// Stand-in for the game's start and console: one line of standard input is one action of the local player.
package net.minecraft.client.main;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Arrays;
import net.fabricmc.loader.impl.ModLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_4050;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Unlike the game's Main, which parses launch options and runs the client window, this one starts
 * an integrated server on a world folder and then reads the local player's actions from standard
 * input until stop or end of input.
 */
public class Main {
    public static final String LOCAL_PLAYER = "Player";
    public static MinecraftServer server;
    public static class_310 client;
    private static StringBuilder output = new StringBuilder();

    public static void main(String[] args) throws Exception {
        start(Path.of(args.length > 0 ? args[0] : "world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            run(line);
        }
        run("stop");
    }

    public static void print(String line) {
        System.out.println(line);
        output.append(line).append('\n');
    }

    public static String pretty(String path) {
        StringBuilder name = new StringBuilder();
        for (String part : path.split("_")) {
            name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.toString();
    }

    /** Starts the integrated server on a world folder and joins the local player. */
    public static void start(Path worldDir) {
        ModLoader.initMods();
        client = new class_310();
        server = new MinecraftServer(worldDir);
        client.join(server.join(LOCAL_PLAYER, 4));
        print("[start] world " + worldDir);
    }

    /** Runs one console line and returns what it printed. */
    public static String run(String line) {
        output = new StringBuilder();
        String[] a = line.trim().split("\\s+");
        try {
            switch (a[0]) {
                case "press" -> press(a[1].length() == 1 ? Character.toUpperCase(a[1].charAt(0)) : 256);
                case "click" -> client.screen.click(Double.parseDouble(a[1]), Double.parseDouble(a[2]));
                case "look" -> {
                    local().method_36456(Float.parseFloat(a[1]));
                    local().method_36457(Float.parseFloat(a[2]));
                }
                case "walk" -> local().method_18800(Double.parseDouble(a[1]), local().method_18798().field_1351, Double.parseDouble(a[2]));
                case "sneak" -> {
                    local().method_5660(a[1].equals("on"));
                    local().setPose(a[1].equals("on") ? class_4050.field_18081 : class_4050.STANDING);
                    local().method_18382();
                }
                case "tick" -> {
                    for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
                        server.tick();
                        client.tick(server.method_3760().players);
                    }
                }
                case "frame" -> client.frame();
                case "join" -> server.join(a[1], 0);
                case "portal" -> server.respawn(local(), true);
                case "status" -> status((class_1309) entity(a.length > 1 ? a[1] : LOCAL_PLAYER));
                case "entities" -> server.method_30002().entities.forEach(e -> print("[entity] " + e));
                case "stop" -> {
                    server.save();
                    print("[stop] saved");
                }
                default -> command(line.trim().substring(1), a);
            }
        } catch (CommandSyntaxException e) {
            print("[chat " + LOCAL_PLAYER + "] " + e.getMessage());
        } catch (Exception e) {
            print("[error] " + e);
        }
        return output.toString();
    }

    private static class_3222 local() {
        return server.method_3760().byName(LOCAL_PLAYER);
    }

    private static void press(int code) {
        if (client.screen != null) {
            client.screen.keyPressed(code);
        } else {
            class_304.ALL.stream().filter(k -> k.code == code).forEach(class_304::press);
        }
    }

    private static class_1297 entity(String name) {
        if (name.startsWith("#")) {
            return server.method_30002().entities.stream().filter(e -> e.id == Integer.parseInt(name.substring(1))).findFirst().orElseThrow();
        }
        class_3222 player = server.method_3760().byName(name.equals("@s") ? LOCAL_PLAYER : name);
        if (player == null) {
            throw new IllegalArgumentException("No entity was found: " + name);
        }
        return player;
    }

    /** The last three words as x y z. */
    private static class_243 position(String[] a) {
        int n = a.length;
        return new class_243(Double.parseDouble(a[n - 3]), Double.parseDouble(a[n - 2]), Double.parseDouble(a[n - 1]));
    }

    private static void status(class_1309 e) {
        class_238 box = e.method_5829();
        String flying = e instanceof class_1657 p ? " allowFlying " + p.method_31549().field_7478 : "";
        String target = e instanceof class_1308 mob ? " target " + (mob.method_5968() == null ? "none" : mob.method_5968().method_5477().getString()) : "";
        print(String.format("[status] %s health %.1f/%.1f attack %.2f at %s box %.2fx%.2f eye %.2f air %d fire %d%s%s effects %s",
            e.method_5477().getString(), e.getHealth(), e.method_6063(),
            e.method_5996(class_5134.field_23721) == null ? 0 : e.method_5996(class_5134.field_23721).method_6194(),
            e.method_19538(), box.field_1320 - box.field_1323, box.field_1325 - box.field_1322, e.method_23320() - e.method_23318(),
            e.air(), e.fireTicks, flying, target, e.effects));
    }

    /** Chat commands: the vanilla ones of this stand-in server, then the mods' Brigadier tree. */
    private static void command(String input, String[] a) throws Exception {
        var world = server.method_30002();
        switch (a[0]) {
            case "/summon" -> {
                class_1297 e = class_7923.field_41177.method_10223(new class_2960(a[1])).method_5883(world);
                class_243 at = a.length > 4 ? position(a) : local().method_19538();
                e.method_5814(at.field_1352, at.field_1351, at.field_1350);
                world.method_8649(e);
            }
            case "/setblock" -> {
                class_2248 block = class_2246.ALL.stream().filter(b -> b.method_9564().name.equals(a[4].replace("minecraft:", ""))).findFirst().orElseThrow();
                world.method_8501(new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])), block.method_9564());
            }
            // The second word is not read, so /time add 100 sets the time to 100, unlike the real
            // command.
            case "/time" -> world.time = a[2].equals("day") ? 1000 : a[2].equals("night") ? 13000 : Long.parseLong(a[2]);
            case "/tp" -> {
                class_1297 e = a.length > 4 ? entity(a[1]) : local();
                class_243 to = position(a);
                e.method_5859(to.field_1352, to.field_1351, to.field_1350);
            }
            case "/kill" -> entity(a.length > 1 ? a[1] : LOCAL_PLAYER).method_5643(new class_1282(new class_5321("out_of_world"), null), Float.MAX_VALUE);
            case "/damage" -> {
                int by = Arrays.asList(a).indexOf("by");
                String type = a.length > 3 && by != 3 ? a[3] : "generic";
                class_1282 source = new class_1282(new class_5321(type.replace("minecraft:", "")), by > 0 ? entity(a[by + 1]) : null);
                entity(a[1]).method_5643(source, Float.parseFloat(a[2]));
            }
            // Sets the level directly; the real deop removes the player from the ops list.
            case "/deop" -> ((class_3222) entity(a[1])).permissionLevel = 0;
            // Puts the item straight into the main hand, replacing what was there; the real give
            // inserts it into the inventory and takes a count.
            case "/give" -> {
                ((class_1309) entity(a[1])).method_6122(class_1268.field_5808, new class_1799(a[2].replace("minecraft:", "")));
                print("[give] " + a[2] + " to " + a[1]);
            }
            default -> server.dispatcher.execute(input, server.commandSource(local()));
        }
    }
}
