/*
 * Makes a morphed player's size and eye height follow the morph. Both injections look up the
 * player's morph through RandomMorphMod and, when one is present, replace the vanilla result with
 * values built from RandomMorphMod.getMorphDimensions for the current pose. With no morph, the
 * vanilla method runs unchanged.
 */
package com.example.randommorph.mixin;

import com.example.randommorph.RandomMorphMod;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_4048;
import net.minecraft.class_4050;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class PlayerEntityMixin {
    /**
     * If the player has a morph, return the dimensions for that morph.
     */
    @Inject(method = "getDimensions",
            at = @At("HEAD"), cancellable = true)
    private void randommorph$getMorphDimensions(class_4050 pose, CallbackInfoReturnable<class_4048> cir) {
        class_1657 self = (class_1657) (Object) this;
        // An empty morph becomes null, so the check below leaves the vanilla result in place.
        class_1299<?> morphType = RandomMorphMod.getMorph(self).orElse(null);
        if (morphType != null) {
            cir.setReturnValue(RandomMorphMod.getMorphDimensions(self, morphType, pose));
        }
    }

    /**
     * Override player eye height (based on morph dimensions).
     */
    @Inject(method = "getActiveEyeHeight",
            at = @At("HEAD"), cancellable = true)
    private void randommorph$getMorphEyeHeight(class_4050 pose, class_4048 dims, CallbackInfoReturnable<Float> cir) {
        class_1657 self = (class_1657) (Object) this;
        class_1299<?> morphType = RandomMorphMod.getMorph(self).orElse(null);
        if (morphType != null) {
            class_4048 morphDims = RandomMorphMod.getMorphDimensions(self, morphType, pose);
            // The eye sits at 85% of this dimension value; for example, 2.0 gives 1.7.
            float base = morphDims.field_18068 * 0.85f;
            // This pose lowers the eye by a further factor of 0.8, so 2.0 gives 1.36.
            if (pose == class_4050.field_18081) {
                base *= 0.8f;
            }
            // Setting a return value on a cancellable injection skips the vanilla eye height
            // computation.
            cir.setReturnValue(base);
        }
    }
}
