// Stand-in for Minecraft's PersistentStateManager (class_26): states saved as JSON under <world>/data at stop.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Path dir;
    private final Map<String, class_18> states = new HashMap<>();

    public class_26(Path dir) {
        this.dir = dir;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> fromNbt, Supplier<T> create, String id) {
        return (T) states.computeIfAbsent(id, key -> {
            Path file = dir.resolve(key + ".json");
            try {
                return Files.exists(file) ? fromNbt.apply(class_2487.fromJson(new JsonParser().parse(Files.readString(file)).getAsJsonObject())) : create.get();
            } catch (IOException e) {
                // A read failure throws here, unlike Minecraft, which logs it and creates a new
                // state.
                throw new RuntimeException(e);
            }
        });
    }

    public void save() throws IOException {
        Files.createDirectories(dir);
        for (Map.Entry<String, class_18> e : states.entrySet()) {
            if (e.getValue().dirty) {
                Files.writeString(dir.resolve(e.getKey() + ".json"), e.getValue().method_75(new class_2487()).toJson().toString());
                e.getValue().dirty = false;
            }
        }
    }
}
