// Stand-in for Minecraft's ModelPart (class_630): a named part that prints when drawn.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_630 {
    public final String name;

    public class_630(String name) {
        this.name = name;
    }

    public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        Main.print("[draw] part " + name);
    }
}
