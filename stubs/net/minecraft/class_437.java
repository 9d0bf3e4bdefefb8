// Stand-in for Minecraft's Screen (class_437): a title, a size and child widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.main.Main;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    protected void method_25426() {
    }

    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_364 child : children) {
            if (child instanceof class_339 widget) {
                widget.render(context);
            }
        }
    }

    public void method_25420(class_332 context) {
        Main.print("[draw] background");
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** Called when the screen opens or the window changes size. */
    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        // Builds its own text renderer here, where the real screen takes the client's.
        field_22793 = new class_327();
        children.clear();
        method_25426();
    }

    /** A mouse click: the first widget under the point gets it. */
    public void click(double mx, double my) {
        for (class_364 child : new ArrayList<>(children)) {
            if (child instanceof class_339 widget && widget.isMouseOver(mx, my)) {
                widget.onClick(mx, my);
                return;
            }
        }
    }

    public void keyPressed(int key) {
        // Escape closes every screen here, where the real screen first asks whether it should
        // close on escape.
        if (key == 256) {
            method_25419();
        }
    }
}
