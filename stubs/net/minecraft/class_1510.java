// Stand-in for Minecraft's EnderDragonEntity (class_1510): wing positions and the segment buffer the renderer reads.
package net.minecraft;

public class class_1510 extends class_1308 {
    public float field_7019;
    public float field_7030;
    private final double[][] field_7026 = new double[64][3];
    private int field_7010 = -1;

    public class_1510(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public double[] segment(int back) {
        return field_7026[(field_7010 - back) & 63];
    }
}
