// Stand-in for Minecraft's IronGolemEntityModel (class_574): head, body, two arms, two legs.
package net.minecraft;

public class class_574<T extends class_1309> extends class_583<T> {
    private final class_630 field_27437;
    private final class_630 field_27438;

    public class_574(String owner) {
        super(owner);
        field_27437 = part("right_arm");
        field_27438 = part("left_arm");
        part("right_leg");
        part("left_leg");
    }
}
