// Stand-in for Minecraft's PlayerEntityRenderer (class_1007): a biped "player" model, and the first-person arm.
package net.minecraft;

public class class_1007 extends class_922<class_742, class_572<class_742>> {
    public class_1007() {
        super(new class_572<>("player"));
    }

    @Override
    public void method_3936(class_742 player, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        method_4215(player, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    public void method_4215(class_742 player, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        super.method_3936(player, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    public class_2960 method_3931(class_742 player) {
        // Every player gets this one fixed texture, whereas Minecraft returns the player's own
        // skin texture.
        return new class_2960("minecraft", "textures/entity/player/wide/steve.png");
    }

    public void renderArm(class_4587 matrices, class_4597 vertexConsumers, int light, class_742 player, class_1306 arm) {
        class_630 part = arm == class_1306.field_6183 ? field_4737.field_3401 : field_4737.field_27433;
        class_4588 vertices = vertexConsumers.getBuffer(class_1921.method_23578(method_3931(player)));
        part.method_22698(matrices, vertices, light, class_4608.field_21444);
    }
}
