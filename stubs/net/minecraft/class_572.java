// Stand-in for Minecraft's BipedEntityModel (class_572): head, body, two arms, two legs.
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> implements class_3881 {
    public final class_630 field_3401;
    public final class_630 field_27433;

    public class_572(String owner) {
        super(owner);
        field_3401 = part("right_arm");
        field_27433 = part("left_arm");
        part("right_leg");
        part("left_leg");
    }

    protected class_630 method_2808(class_1306 arm) {
        return arm == class_1306.field_6183 ? field_3401 : field_27433;
    }

    @Override
    public void method_2803(class_1306 arm, class_4587 matrices) {
        // Fixed shift here, where the real model applies the arm part's own transform.
        matrices.method_46416(arm == class_1306.field_6183 ? -0.3125f : 0.3125f, 0.125f, 0.0f);
    }
}
