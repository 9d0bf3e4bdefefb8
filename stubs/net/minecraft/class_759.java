// Stand-in for Minecraft's HeldItemRenderer (class_759): the local player's first-person arms or held item.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_759 {
    public void renderFirstPerson(class_746 player, class_4587 matrices, class_4597 vertexConsumers, int light) {
        String item = player.method_6047().item;
        if (item.equals("filled_map")) {
            method_3216(matrices, vertexConsumers, light, class_1306.field_6183);
            method_3216(matrices, vertexConsumers, light, class_1306.LEFT);
        } else if (item.equals("air")) {
            method_3219(matrices, vertexConsumers, light, 0.0f, player.field_6251, class_1306.field_6183);
        } else {
            // Other items print a line here instead of being drawn.
            Main.print("[draw] held " + item);
        }
    }

    private void method_3216(class_4587 matrices, class_4597 vertexConsumers, int light, class_1306 arm) {
        drawOwnArm(matrices, vertexConsumers, light, arm);
    }

    private void method_3219(class_4587 matrices, class_4597 vertexConsumers, int light, float equipProgress, float swingProgress, class_1306 arm) {
        // Ignores equip and swing progress, which the real method uses to place the arm.
        drawOwnArm(matrices, vertexConsumers, light, arm);
    }

    private static void drawOwnArm(class_4587 matrices, class_4597 vertexConsumers, int light, class_1306 arm) {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        class_1007 renderer = (class_1007) client.method_1561().method_3953(player);
        renderer.renderArm(matrices, vertexConsumers, light, player, arm);
    }
}
