// Stand-in for Minecraft's LivingEntityRenderer (class_922): poses its model, prints the entity, draws the parts.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> {
    protected M field_4737;

    public class_922(M model) {
        this.field_4737 = model;
    }

    @Override
    public class_2960 method_3931(T entity) {
        return new class_2960("minecraft", "textures/entity/" + entity.method_5864().path + ".png");
    }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Read without tickDelta, where the real renderer interpolates limb values, swing and head
        // angles.
        float limbPos = entity.field_42108.method_48569();
        float limbSpeed = entity.field_42108.method_48566();
        field_4737.field_3447 = entity.field_6251;
        field_4737.field_3449 = entity.method_5765();
        field_4737.field_3448 = entity.method_6109();
        field_4737.method_2816(entity, limbPos, limbSpeed, tickDelta);
        field_4737.method_2819(entity, limbPos, limbSpeed, entity.field_6012 + tickDelta,
            entity.field_6241 - entity.field_6283, entity.method_36455());
        String name = entity instanceof class_1657 player ? "player " + player.name : entity.method_5864().path;
        StringBuilder line = new StringBuilder(String.format("[draw] %s at %.2f %.2f %.2f yaw %.1f limbs %.2f %.2f", name,
            entity.method_23317(), entity.method_23318(), entity.method_23321(), entity.field_6283, limbPos, limbSpeed));
        if (entity instanceof class_1510 dragon) {
            line.append(String.format(" wings %.2f segment yaw %.1f", dragon.field_7030, dragon.segment(0)[0]));
        }
        if (entity instanceof class_1606 shulker) {
            line.append(" face ").append(shulker.attachedFace);
        }
        Main.print(line.toString());
        class_4588 vertices = vertexConsumers.getBuffer(class_1921.method_23578(method_3931(entity)));
        // Always the default overlay, where the real renderer tints hurt or dying entities; no
        // feature layers are drawn here.
        field_4737.render(matrices, vertices, light, class_4608.field_21444);
    }
}
