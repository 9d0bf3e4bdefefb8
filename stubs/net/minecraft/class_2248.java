// Stand-in for Minecraft's Block (class_2248).
package net.minecraft;

public class class_2248 {
    private final class_2680 defaultState;

    /**
     * Each block here has exactly one state, made at construction.
     */
    public class_2248(String name, boolean solid, class_6862 tag) {
        defaultState = new class_2680(name, solid, tag);
    }

    public class_2680 method_9564() {
        return defaultState;
    }
}
