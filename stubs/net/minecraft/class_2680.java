// Stand-in for Minecraft's BlockState (class_2680): a block's one state, solid or not, in a tag or not.
package net.minecraft;

public class class_2680 {
    public final String name;
    public final boolean solid;
    private final class_6862 tag;

    public class_2680(String name, boolean solid, class_6862 tag) {
        this.name = name;
        this.solid = solid;
        this.tag = tag;
    }

    public boolean method_26215() {
        return name.equals("air");
    }

    public boolean method_26164(class_6862 tag) {
        return tag.equals(this.tag);
    }

    /** Snow lies on a block whose top face is solid. */
    public boolean method_26184(class_1937 world, class_2338 pos) {
        class_2338 below = pos.method_10074();
        return world.method_8320(below).method_26206(world, below, class_2350.field_11036);
    }

    public boolean method_26206(class_1937 world, class_2338 pos, class_2350 side) {
        return solid;
    }
}
