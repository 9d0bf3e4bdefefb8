package com.example.randommorph.client.mixin;

import com.example.randommorph.client.RandomMorphClient;

import net.minecraft.class_1007;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1007.class)
public class PlayerEntityRendererMixin {
	/**
	 * Draws the player's morph entity with that entity's own renderer in the player's place, and
	 * cancels the player model. Players without a morph entity are drawn unchanged.
	 */
	@Inject(method = "render", at = @At("HEAD"), cancellable = true)
	private void randommorph$renderMorph(class_742 player, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
		class_1309 morphEntity = RandomMorphClient.getRenderEntity(player).orElse(null);
		if (morphEntity == null) {
			return;
		}

		class_310.method_1551().method_1561().method_3953(morphEntity).method_3936(morphEntity, yaw, tickDelta, matrices, vertexConsumers, light);
		ci.cancel();
	}
}
