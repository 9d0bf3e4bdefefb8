// Stand-in for Minecraft's ClickableWidget (class_339): a box with a message.
package net.minecraft;

import net.minecraft.client.main.Main;

public abstract class class_339 implements class_364 {
    public int x;
    public int y;
    public int width;
    public int height;
    protected class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void render(class_332 context) {
        Main.print("[draw] widget \"" + message.getString() + "\" at " + x + " " + y + " " + width + " " + height);
    }

    public boolean isMouseOver(double mx, double my) {
        // No active or visible check is made, unlike Minecraft, which needs both.
        return mx >= x && my >= y && mx < x + width && my < y + height;
    }

    public void onClick(double mx, double my) {
    }
}
