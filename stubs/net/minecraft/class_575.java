// Stand-in for Minecraft's IllagerEntityModel (class_575): head, body, two arms, two legs.
package net.minecraft;

public class class_575<T extends class_1309> extends class_583<T> implements class_3881 {
    private final class_630 field_3426;
    private final class_630 field_3417;

    public class_575(String owner) {
        super(owner);
        field_3426 = part("right_arm");
        field_3417 = part("left_arm");
        part("right_leg");
        part("left_leg");
    }

    @Override
    public void method_2803(class_1306 arm, class_4587 matrices) {
        // Fixed shift here; the real model applies the arm part's transform.
        matrices.method_46416(arm == class_1306.field_6183 ? -0.3125f : 0.3125f, 0.125f, 0.0f);
    }
}
