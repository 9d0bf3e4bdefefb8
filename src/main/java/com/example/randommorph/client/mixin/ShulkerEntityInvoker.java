/*
 * Lets client code call the mixed-in entity's setAttachedFace method, passing the direction it
 * should attach to.
 */
package com.example.randommorph.client.mixin;

import net.minecraft.class_1606;
import net.minecraft.class_2350;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1606.class)
public interface ShulkerEntityInvoker {
    @Invoker("setAttachedFace")
    void randommorph$setAttachedFace(class_2350 face);
}
