// Stand-in for Minecraft's MinecraftClient (class_310): the client world, the local player, the open screen and drawing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;
    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 screen;
    private class_634 networkHandler;
    private final List<Runnable> tasks = new ArrayList<>();
    private final class_898 renderDispatcher = new class_898();
    private final class_759 heldItemRenderer = new class_759();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void join(class_3222 player) {
        field_1687 = new class_638();
        field_1724 = new class_746(field_1687, player.name, player.method_5667());
        field_1687.entities.add(field_1724);
        networkHandler = new class_634();
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public class_898 method_1561() {
        return renderDispatcher;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) {
            // Screens always get a fixed 400 by 400 size, not the window's scaled size.
            screen.init(this, 400, 400);
        }
    }

    /** One client tick: queued tasks, the world mirroring the server's players, then END_CLIENT_TICK. */
    public void tick(List<class_3222> serverPlayers) {
        List<Runnable> now = new ArrayList<>(tasks);
        tasks.clear();
        now.forEach(Runnable::run);
        field_1687.entities.removeIf(e -> serverPlayers.stream().noneMatch(p -> p.method_5667().equals(e.method_5667())));
        for (class_3222 p : serverPlayers) {
            class_1657 mirror = field_1687.method_18470(p.method_5667());
            if (mirror == null) {
                mirror = new class_742(field_1687, p.name, p.method_5667());
                field_1687.entities.add(mirror);
            }
            ((class_742) mirror).copyFrom(p);
        }
        ClientTickEvents.END_CLIENT_TICK.invoke(e -> e.onEndTick(this));
    }

    /** One frame: the open screen, or every player as drawn, then the first-person hand. */
    public void frame() {
        class_4587 matrices = new class_4587();
        class_4597 buffers = layer -> null;
        if (screen != null) {
            screen.method_25394(new class_332(), 0, 0, 1.0f);
            // With a screen open, no world or hand is drawn, unlike Minecraft, which draws the
            // screen over the world.
            return;
        }
        for (class_1297 e : field_1687.entities) {
            renderDispatcher.method_3954(e, e.method_23317(), e.method_23318(), e.method_23321(), e.method_36454(), 1.0f, matrices, buffers, 15728880);
        }
        heldItemRenderer.renderFirstPerson(field_1724, matrices, buffers, 15728880);
    }
}
