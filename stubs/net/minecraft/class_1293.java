// Stand-in for Minecraft's StatusEffectInstance (class_1293).
package net.minecraft;

public class class_1293 {
    public final String effect;
    public int duration;
    public final int amplifier;

    public class_1293(String effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public String toString() {
        // Gives the raw effect id, duration and amplifier; Minecraft prints the translation key
        // and a labelled duration instead.
        return effect + " " + duration + " " + amplifier;
    }
}
