// Stand-in for Minecraft's RegistryKey (class_5321), here a damage type's key.
package net.minecraft;

public record class_5321(String name) {
}
