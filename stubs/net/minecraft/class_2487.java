// Stand-in for Minecraft's NbtCompound (class_2487), kept on disk as JSON.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 extends class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2487() {
        super(10, null);
    }

    public Set<String> method_10541() {
        return entries.keySet();
    }

    public class_2520 method_10580(String key) {
        return entries.get(key);
    }

    public class_2520 method_10566(String key, class_2520 value) {
        return entries.put(key, value);
    }

    public void method_10582(String key, String value) {
        entries.put(key, new class_2520(8, value));
    }

    public String method_10558(String key) {
        class_2520 e = entries.get(key);
        return e != null && e.method_10711() == 8 ? (String) e.value : "";
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        entries.forEach((k, v) -> json.add(k, v instanceof class_2487 c ? c.toJson()
            : v.value instanceof String s ? new JsonPrimitive(s) : new JsonPrimitive((Number) v.value)));
        return json;
    }

    public static class_2487 fromJson(JsonObject json) {
        class_2487 nbt = new class_2487();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonElement v = e.getValue();
            // Any number read back becomes a double element, so int and other numeric types are
            // lost in the JSON round trip, unlike Minecraft's NBT, which keeps each type.
            nbt.method_10566(e.getKey(), v.isJsonObject() ? fromJson(v.getAsJsonObject())
                : v.getAsJsonPrimitive().isString() ? new class_2520(8, v.getAsString()) : new class_2520(6, v.getAsDouble()));
        }
        return nbt;
    }
}
