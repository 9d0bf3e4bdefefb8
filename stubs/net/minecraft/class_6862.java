// Stand-in for Minecraft's TagKey (class_6862).
package net.minecraft;

public record class_6862(String name) {
}
