// Stand-in for Minecraft's VexEntityModel (class_617): head, body, two arms, two wings.
package net.minecraft;

public class class_617 extends class_583<class_1309> implements class_3881 {
    private final class_630 field_41118;
    private final class_630 field_41119;

    public class_617(String owner) {
        super(owner);
        field_41118 = part("right_arm");
        field_41119 = part("left_arm");
        part("right_wing");
        part("left_wing");
    }

    @Override
    public void method_2803(class_1306 arm, class_4587 matrices) {
        // Fixed shift here; the real model applies its parts' transforms.
        matrices.method_46416(arm == class_1306.field_6183 ? -0.125f : 0.125f, 0.0625f, 0.0f);
    }
}
