// Stand-in for Minecraft's Text (class_2561).
package net.minecraft;

import com.mojang.brigadier.Message;

public class class_2561 implements Message {
    /**
     * Holds only plain text, with no style or sibling parts.
     */
    private final String text;

    protected class_2561(String text) {
        this.text = text;
    }

    public static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    public static class_5250 method_43473() {
        return new class_5250("");
    }

    @Override
    public String getString() {
        return text;
    }
}
