// Stand-in for Minecraft's NbtElement (class_2520): a typed value (8 string, 6 double, 10 compound).
package net.minecraft;

public class class_2520 {
    private final byte type;
    final Object value;

    public class_2520(int type, Object value) {
        this.type = (byte) type;
        this.value = value;
    }

    public byte method_10711() {
        return type;
    }
}
