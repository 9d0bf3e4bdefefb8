// Stand-in for Minecraft's World (class_1937): a flat world (stone below y=0, air above unless set), its entities and time.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public final List<class_1297> entities = new ArrayList<>();
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public long time = 1000;

    public abstract boolean method_8608();

    public abstract MinecraftServer getServer();

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : new ArrayList<>(entities)) {
            if (type.isInstance(e) && !e.removed && e.method_5829().intersects(box) && predicate.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    public class_1657 method_18470(UUID uuid) {
        return (class_1657) entities.stream().filter(e -> e instanceof class_1657 && e.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    /**
     * Always adds and returns true, while Minecraft can reject a spawn.
     */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        if (!method_8608()) {
            Main.print("[spawn] " + entity);
        }
        return true;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, (pos.method_10264() < 0 ? class_2246.STONE : class_2246.AIR).method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        Main.print("[block] " + state.name + " at " + pos);
        return true;
    }

    /**
     * Ignores drop and breaker and returns true even for air, where Minecraft returns false.
     */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        Main.print("[block] broke " + method_8320(pos).name + " at " + pos);
        blocks.put(pos, class_2246.AIR.method_9564());
        return true;
    }

    public boolean method_8530() {
        return time % 24000 < 13000;
    }

    public boolean method_8311(class_2338 pos) {
        if (pos.method_10264() < -1) {
            return false;
        }
        return blocks.entrySet().stream().noneMatch(e -> !e.getValue().method_26215() && e.getKey().method_10263() == pos.method_10263()
            && e.getKey().method_10260() == pos.method_10260() && e.getKey().method_10264() > pos.method_10264());
    }

    /**
     * Only 15 or 0, with no block light or partial sky light, unlike Minecraft.
     */
    public int method_22339(class_2338 pos) {
        return method_8311(pos) && method_8530() ? 15 : 0;
    }

    public int method_31607() {
        return -64;
    }

    private boolean anyBlock(class_238 box, Predicate<class_2680> test) {
        class_2338 min = class_2338.method_49637(box.field_1323, box.field_1322, box.field_1321);
        class_2338 max = class_2338.method_49637(box.field_1320 - 1e-7, box.field_1325 - 1e-7, box.field_1324 - 1e-7);
        for (class_2338 pos : class_2338.method_10097(min, max)) {
            if (test.test(method_8320(pos))) {
                return true;
            }
        }
        return false;
    }

    public boolean method_22345(class_238 box) {
        return anyBlock(box, state -> state.name.equals("water"));
    }

    /**
     * Tests only whether blocks are solid, not the collision shapes and entities that Minecraft
     * checks.
     */
    public boolean method_8587(class_1297 entity, class_238 box) {
        return !anyBlock(box, state -> state.solid);
    }

    /**
     * Only prints: no block breaks and no entity is hurt, unlike Minecraft.
     */
    public class_1927 method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 type) {
        Main.print(String.format("[explosion] power %.1f at %.2f %.2f %.2f", power, x, y, z));
        return new class_1927();
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        Main.print(String.format("[sound] %s volume %.2f pitch %.2f at %s", sound.name(), volume, pitch, pos));
    }

    public void tick() {
        time++;
        for (class_1297 e : new ArrayList<>(entities)) {
            if (!e.removed) {
                e.tick();
            }
        }
        entities.removeIf(e -> e.removed);
    }

    public enum class_7867 {
        field_40890
    }
}
