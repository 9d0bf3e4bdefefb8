/*
 * Replaces first-person arm drawing with the morph entity's own arm whenever the local player has
 * a render entity. Both HEAD injections hand off to helpers that return true once they have
 * handled the arm, which cancels the original method, or false to let the normal arm render.
 * getArmRenderState resolves the entity, its renderer, model and arm model, and leaves the last
 * three null when arms can't be drawn, so renderArmPart draws nothing and the arm is hidden. Each
 * helper pushes its transforms before drawing and pops them afterwards.
 */
package com.example.randommorph.client.mixin;

import com.example.randommorph.client.MorphArmModel;
import com.example.randommorph.client.RandomMorphClient;

import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3881;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_583;
import net.minecraft.class_630;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;
import net.minecraft.class_897;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_759.class)
public class HeldItemRendererMixin {
	@Inject(method = "renderArm", at = @At("HEAD"), cancellable = true)
	private void randommorph$renderMorphArm(class_4587 matrices, class_4597 vertexConsumers, int light, class_1306 arm, CallbackInfo ci) {
		if (renderMorphArm(matrices, vertexConsumers, light, arm)) {
			ci.cancel();
		}
	}

	@Inject(method = "renderArmHoldingItem", at = @At("HEAD"), cancellable = true)
	private void randommorph$renderMorphArmHoldingItem(
		class_4587 matrices,
		class_4597 vertexConsumers,
		int light,
		float equipProgress,
		float swingProgress,
		class_1306 arm,
		CallbackInfo ci
	) {
		if (renderMorphArmHoldingItem(matrices, vertexConsumers, light, equipProgress, swingProgress, arm)) {
			ci.cancel();
		}
	}

	/**
	 * Returns false only when no morph entity applies. Otherwise it applies fixed rotations and
	 * offsets and returns true even if renderArmPart draws nothing, so the player's own arm is
	 * still suppressed.
	 */
	private boolean renderMorphArm(class_4587 matrices, class_4597 vertexConsumers, int light, class_1306 arm) {
		ArmRenderState state = getArmRenderState();
		if (state == null) {
			return false;
		}

		// armSign mirrors the side-dependent rotation and offset: the right arm gives 1 and the
		// left gives -1, so the -41 degree turn becomes 41 for the left arm.
		float armSign = arm == class_1306.field_6183 ? 1.0F : -1.0F;
		matrices.method_22903();
		matrices.method_22907(class_7833.field_40716.rotationDegrees(92.0F));
		matrices.method_22907(class_7833.field_40714.rotationDegrees(45.0F));
		matrices.method_22907(class_7833.field_40718.rotationDegrees(armSign * -41.0F));
		matrices.method_46416(armSign * 0.3F, -1.1F, 0.45F);
		// armModel is null exactly when renderer and model are, so armPart is then null too and
		// renderArmPart returns without drawing.
		class_630 armPart = state.armModel() == null ? null : state.armModel().randommorph$getArm(arm);
		renderArmPart(state.entity(), state.renderer(), state.model(), armPart, matrices, vertexConsumers, light, arm);
		matrices.method_22909();
		return true;
	}

	private boolean renderMorphArmHoldingItem(
		class_4587 matrices,
		class_4597 vertexConsumers,
		int light,
		float equipProgress,
		float swingProgress,
		class_1306 arm
	) {
		ArmRenderState state = getArmRenderState();
		if (state == null) {
			return false;
		}

		float armSign = arm == class_1306.field_6183 ? 1.0F : -1.0F;
		// Square-rooting the progress makes the sideways swing lead: at progress 0.25, swingRoot
		// is 0.5, so swingOffsetX = -0.3·sin(π/2) = -0.3 and swingOffsetY = 0.4·sin(π) ≈ 0.
		float swingRoot = class_3532.method_15355(swingProgress);
		float swingOffsetX = -0.3F * class_3532.method_15374(swingRoot * 3.1415927F);
		float swingOffsetY = 0.4F * class_3532.method_15374(swingRoot * 6.2831855F);
		float swingOffsetZ = -0.4F * class_3532.method_15374(swingProgress * 3.1415927F);
		float swingSquare = class_3532.method_15374(swingProgress * swingProgress * 3.1415927F);
		float swingWave = class_3532.method_15374(swingRoot * 3.1415927F);

		matrices.method_22903();
		// Fixed hand offsets plus the swing offsets; equipProgress lowers the arm a further 0.6
		// per unit, so a full value of 1 puts Y at -1.2 before the swing offset is added.
		matrices.method_46416(armSign * (swingOffsetX + 0.64000005F), swingOffsetY + -0.6F + equipProgress * -0.6F, swingOffsetZ + -0.71999997F);
		matrices.method_22907(class_7833.field_40716.rotationDegrees(armSign * 45.0F));
		matrices.method_22907(class_7833.field_40716.rotationDegrees(armSign * swingWave * 70.0F));
		matrices.method_22907(class_7833.field_40718.rotationDegrees(armSign * swingSquare * -20.0F));
		matrices.method_46416(armSign * -1.0F, 3.6F, 3.5F);
		matrices.method_22907(class_7833.field_40718.rotationDegrees(armSign * 120.0F));
		matrices.method_22907(class_7833.field_40714.rotationDegrees(200.0F));
		matrices.method_22907(class_7833.field_40716.rotationDegrees(armSign * -135.0F));
		matrices.method_46416(armSign * 5.6F, 0.0F, 0.0F);
		class_630 armPart = state.armModel() == null ? null : state.armModel().randommorph$getArm(arm);
		renderArmPart(state.entity(), state.renderer(), state.model(), armPart, matrices, vertexConsumers, light, arm);
		matrices.method_22909();
		return true;
	}

	/**
	 * Returns null when the client player is not the expected player type or has no render entity,
	 * and both helpers then fall back to the normal arm.
	 */
	private ArmRenderState getArmRenderState() {
		class_310 client = class_310.method_1551();
		if (!(client.field_1724 instanceof class_742)) {
			return null;
		}

		class_742 player = client.field_1724;
		class_1309 morphEntity = RandomMorphClient.getRenderEntity(player).orElse(null);
		if (morphEntity == null) {
			return null;
		}

		// An unsupported entity type, a renderer that isn't a living-entity renderer and a model
		// without MorphArmModel all yield a state holding only the entity, which hides the arm
		// without drawing a replacement.
		if (!RandomMorphClient.supportsFirstPersonArms(morphEntity.method_5864())) {
			return new ArmRenderState(morphEntity, null, null, null);
		}

		class_897<? super class_1309> renderer = client.method_1561().method_3953(morphEntity);
		if (!(renderer instanceof class_922<?, ?> livingRenderer)) {
			return new ArmRenderState(morphEntity, null, null, null);
		}

		class_583<?> model = ((LivingEntityRendererAccessor) livingRenderer).randommorph$getModel();
		if (!(model instanceof MorphArmModel armModel)) {
			return new ArmRenderState(morphEntity, null, null, null);
		}

		return new ArmRenderState(morphEntity, renderer, model, armModel);
	}

	private void renderArmPart(
		class_1309 morphEntity,
		class_897<? super class_1309> renderer,
		class_583<?> rawModel,
		class_630 armPart,
		class_4587 matrices,
		class_4597 vertexConsumers,
		int light,
		class_1306 arm
	) {
		// A missing piece means nothing is drawn, yet the caller has already chosen to cancel the
		// original arm.
		if (renderer == null || rawModel == null || armPart == null) {
			return;
		}

		// Uses the raw type so the entity can be passed to the model's posing methods despite the
		// wildcard generic.
		class_583 model = rawModel;
		// Copies entity state into the model and re-poses it with zeroed limb arguments, so the
		// arm doesn't keep the pose from the model's last world render.
		model.field_3447 = morphEntity.field_6251;
		model.field_3449 = morphEntity.method_5765();
		model.field_3448 = morphEntity.method_6109();
		model.method_2816(morphEntity, 0.0F, 0.0F, 0.0F);
		model.method_2819(morphEntity, 0.0F, 0.0F, morphEntity.field_6012, 0.0F, morphEntity.method_36455());

		// The vertex buffer comes from a render layer built from the texture the renderer returns
		// for this entity.
		class_4588 consumer = vertexConsumers.getBuffer(class_1921.method_23578(renderer.method_3931(morphEntity)));
		matrices.method_22903();
		// Models implementing this arm interface first apply their own transform for the given
		// side, while others draw the part at the current matrices.
		if (model instanceof class_3881 modelWithArms) {
			modelWithArms.method_2803(arm, matrices);
		}
		armPart.method_22698(matrices, consumer, light, class_4608.field_21444);
		matrices.method_22909();
	}

	/**
	 * Apart from the entity, renderer, model and armModel are either all set or all null.
	 */
	private record ArmRenderState(
		class_1309 entity,
		class_897<? super class_1309> renderer,
		class_583<?> model,
		MorphArmModel armModel
	) {
	}
}
