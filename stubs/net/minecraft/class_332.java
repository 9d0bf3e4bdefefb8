// Stand-in for Minecraft's DrawContext (class_332): each call prints what it draws.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_332 {
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        Main.print("[draw] fill " + x1 + " " + y1 + " " + x2 + " " + y2);
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        Main.print("[draw] border " + x + " " + y + " " + width + " " + height);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        Main.print("[draw] text \"" + text.getString() + "\" centered at " + centerX + " " + y);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        Main.print("[draw] text \"" + text.getString() + "\" at " + x + " " + y);
        // Assumes six pixels per character, not the font's real widths.
        return x + 6 * text.getString().length();
    }
}
