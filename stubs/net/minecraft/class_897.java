// Stand-in for Minecraft's EntityRenderer (class_897): a plain entity is drawn as one line.
package net.minecraft;

import net.minecraft.client.main.Main;

public abstract class class_897<T extends class_1297> {
    public abstract class_2960 method_3931(T entity);

    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        Main.print("[draw] " + entity);
    }
}
