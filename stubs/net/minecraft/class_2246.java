// Stand-in for Minecraft's Blocks (class_2246): the blocks of the flat world.
package net.minecraft;

import java.util.List;

public class class_2246 {
    /**
     * Only these five blocks exist, each with a single state.
     */
    public static final class_2248 AIR = new class_2248("air", false, null);
    public static final class_2248 STONE = new class_2248("stone", true, null);
    public static final class_2248 WATER = new class_2248("water", false, null);
    public static final class_2248 field_10477 = new class_2248("snow", false, null);
    public static final class_2248 OAK_LEAVES = new class_2248("oak_leaves", true, class_3481.field_15503);
    public static final List<class_2248> ALL = List.of(AIR, STONE, WATER, field_10477, OAK_LEAVES);
}
