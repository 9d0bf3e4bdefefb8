// Stand-in for Minecraft's LimbAnimator (class_8080).
package net.minecraft;

public class class_8080 {
    private float field_42109;
    private float field_42110;
    private float field_42111;

    public void update(float speed) {
        field_42109 = field_42110;
        // Fixed 0.4 factor here; the real update takes it as an argument.
        field_42110 += (speed - field_42110) * 0.4f;
        field_42111 += field_42110;
    }

    public float method_48566() {
        return field_42110;
    }

    public float method_48569() {
        return field_42111;
    }

    @Override
    public String toString() {
        return String.format("limbs %.2f %.2f %.2f", field_42109, field_42110, field_42111);
    }
}
