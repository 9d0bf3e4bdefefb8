package com.example.randommorph.mixin;

import com.example.randommorph.RandomMorphMod;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class LivingEntityMixin {

    /**
     * 1) Iron Golem morph is immune to the checked damage type.
     * 2) Cancel damage to a player when the attacker counts as friendly to the player's morph.
     * 3) A player in the wither skeleton morph applies the wither effect to non-player entities they hit.
     */
    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    private void randommorph$applyMorphDamageRules(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // The mixin class is not a subtype of the target at compile time, so reaching the entity
        // needs this cast.
        class_1309 self = (class_1309) (Object) this;

        if (self instanceof class_1657 playerTarget) {
            // Returning false at the head cancels the whole damage call, so this immunity wins
            // over the friendly check below.
            if (RandomMorphMod.isIronGolemMorph(playerTarget) && source.method_49708(class_8111.field_42345)) {
                cir.setReturnValue(false);
                return;
            }

            // The attacker may be null and is passed on unchecked.
            class_1297 attacker = source.method_5529();
            if (RandomMorphMod.shouldCancelFriendlyMobDamage(playerTarget, attacker)) {
                cir.setReturnValue(false);
                return;
            }

        } else if (source.method_5529() instanceof class_1657 attackingPlayer) {
            if (RandomMorphMod.isWitherSkeletonMorph(attackingPlayer)) {
                // Each hit adds a new instance with the values 200 and 0.
                self.method_37222(new class_1293(class_1294.field_5920, 200, 0), attackingPlayer);
            }
        }
    }

    /**
     * Implement Hard Mode: +50% damage on players not in the Iron Golem morph.
     */
    @ModifyVariable(
        method = "damage",
        at = @At("HEAD"),
        ordinal = 0,
        argsOnly = true
    )
    private float randommorph$hardModeDamage(float amount) {
        class_1309 self = (class_1309) (Object) this;
        if (self instanceof class_1657 playerTarget
                && !RandomMorphMod.isIronGolemMorph(playerTarget)
                && RandomMorphMod.isHardModeEnabled()) {
            // For example, 4.0 becomes 6.0.
            return amount * 1.5f;
        }
        return amount;
    }
}
