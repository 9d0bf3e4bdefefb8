// Stand-in for Fabric API's Event: the callbacks registered, called in order by the game.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class Event<T> {
    private final List<T> callbacks = new ArrayList<>();

    public void register(T callback) {
        callbacks.add(callback);
    }

    public void invoke(Consumer<T> call) {
        callbacks.forEach(call);
    }
}
