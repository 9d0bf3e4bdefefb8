// Stand-in for Minecraft's EntityModel (class_583): named parts; the plain model has a head and a body.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete here with a parts list; the real model's setAngles and render are abstract.
 */
public class class_583<T extends class_1297> {
    public float field_3447;
    public boolean field_3448;
    public boolean field_3449;
    protected final String owner;
    protected final List<class_630> parts = new ArrayList<>();

    public class_583(String owner) {
        this.owner = owner;
        part("head");
        part("body");
    }

    protected class_630 part(String name) {
        class_630 part = new class_630(owner + " " + name);
        parts.add(part);
        return part;
    }

    public void method_2816(T entity, float limbAngle, float limbDistance, float tickDelta) {
    }

    public void method_2819(T entity, float limbAngle, float limbDistance, float age, float headYaw, float headPitch) {
    }

    public void render(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        for (class_630 part : parts) {
            part.method_22698(matrices, vertices, light, overlay);
        }
    }
}
