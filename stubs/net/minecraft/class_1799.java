// Stand-in for Minecraft's ItemStack (class_1799): an item id and, for potions, the potion.
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799("air");
    public final String item;
    public class_1842 potion;

    public class_1799(String item) {
        this.item = item;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item);
        copy.potion = potion;
        return copy;
    }

    @Override
    public String toString() {
        return potion == null ? item : item + "[" + potion.name() + "]";
    }
}
