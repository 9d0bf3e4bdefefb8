/*
 * Client entry point that registers two key bindings, two packet receivers and an end-of-tick
 * handler, and keeps the client-side copy of per-ability cooldowns and four menu flags. Server
 * sync packets replace that copy. CooldownConfigScreen edits it through the setLocal methods and
 * pushes each change back with the send methods, which share one packet carrying a key and an
 * integer. The class also caches one living entity per player UUID for drawing morphs:
 * getRenderEntity creates or reuses that entity and copies the player's pose into it on every
 * call, and a morph sync drops it.
 */
package com.example.randommorph.client;

import com.example.randommorph.RandomMorphMod;
import com.example.randommorph.client.mixin.EnderDragonEntityAccessor;
import com.example.randommorph.client.mixin.LimbAnimatorAccessor;
import com.example.randommorph.client.mixin.ShulkerEntityInvoker;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1606;
import net.minecraft.class_2350;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_742;
import net.minecraft.class_7923;

import org.lwjgl.glfw.GLFW;

public class RandomMorphClient implements ClientModInitializer {
	/**
	 * Holds one render entity per player UUID, built lazily by getRenderEntity and discarded when
	 * that player's morph changes.
	 */
	private static final Map<UUID, class_1309> RENDER_ENTITIES = new HashMap<>();
	/**
	 * Seeded from the mod's defaults so the menu has entries before any sync arrives; insertion
	 * order sets the slider order in the menu.
	 */
	private static final Map<String, Integer> COOLDOWN_SECONDS = new LinkedHashMap<>(RandomMorphMod.getCooldownSecondsSnapshot());
	/**
	 * These defaults hold until a cooldown sync arrives or the menu changes them.
	 */
	private static boolean rollParticlesEnabled = true;
	private static boolean rollSoundsEnabled = true;
	private static boolean hardModeEnabled = false;
	private static boolean friendlyMobsEnabled = false;
	private static class_304 abilityKey;
	private static class_304 cooldownMenuKey;

	@Override
	public void onInitializeClient() {
		abilityKey = KeyBindingHelper.registerKeyBinding(new class_304("Ability Key", GLFW.GLFW_KEY_R, "Morph"));
		cooldownMenuKey = KeyBindingHelper.registerKeyBinding(new class_304("Cooldown Menu", GLFW.GLFW_KEY_C, "Morph"));

		ClientPlayNetworking.registerGlobalReceiver(RandomMorphMod.MORPH_SYNC_PACKET, (client, handler, buf, responseSender) -> {
			UUID playerUuid = buf.method_10790();
			class_2960 entityId = buf.method_10810();
			// The size is optional, and an empty remainder reads as 0.
			int morphSize = buf.readableBytes() > 0 ? buf.method_10816() : 0;
			// All buffer reads happen above, before the work is handed to the client thread with
			// client.execute, where the morph table and the cache are changed.
			client.execute(() -> {
				RandomMorphMod.setClientMorph(playerUuid, entityId, morphSize);
				// Dropping the cache entry makes getRenderEntity build a fresh entity next time,
				// even when the new morph has the same type.
				RENDER_ENTITIES.remove(playerUuid);
				if (client.field_1687 != null && client.field_1687.method_18470(playerUuid) != null) {
					client.field_1687.method_18470(playerUuid).method_18382();
				}
			});
		});

		ClientPlayNetworking.registerGlobalReceiver(RandomMorphMod.COOLDOWN_SYNC_PACKET, (client, handler, buf, responseSender) -> {
			Map<String, Integer> cooldowns = new LinkedHashMap<>();
			int size = buf.method_10816();
			for (int i = 0; i < size; i++) {
				// Each entry is a string of at most 32 characters followed by a varint, repeated
				// size times.
				cooldowns.put(buf.method_10800(32), buf.method_10816());
			}
			// Trailing setting flags are optional; keep the current value when a flag is absent
			boolean particlesEnabled = buf.readableBytes() > 0 ? buf.readBoolean() : rollParticlesEnabled;
			boolean soundsEnabled = buf.readableBytes() > 0 ? buf.readBoolean() : rollSoundsEnabled;
			boolean hardMode = buf.readableBytes() > 0 ? buf.readBoolean() : hardModeEnabled;
			boolean friendlyMobs = buf.readableBytes() > 0 ? buf.readBoolean() : friendlyMobsEnabled;
			client.execute(() -> {
				// Clearing and then calling putAll replaces the whole table, so abilities absent
				// from the packet disappear and the packet's order becomes the slider order.
				COOLDOWN_SECONDS.clear();
				COOLDOWN_SECONDS.putAll(cooldowns);
				rollParticlesEnabled = particlesEnabled;
				rollSoundsEnabled = soundsEnabled;
				hardModeEnabled = hardMode;
				friendlyMobsEnabled = friendlyMobs;
			});
		});

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Each loop runs until method_1436 returns false, so every press in one tick is
			// handled. Presses that come with no player or connection are consumed without effect.
			while (abilityKey.method_1436()) {
				if (client.field_1724 != null && client.method_1562() != null) {
					ClientPlayNetworking.send(RandomMorphMod.ABILITY_PACKET, PacketByteBufs.empty());
				}
			}
			while (cooldownMenuKey.method_1436()) {
				if (client.field_1724 != null) {
					client.method_1507(new CooldownConfigScreen());
				}
			}
		});
	}

	public static Map<String, Integer> getCooldownSeconds() {
		return new LinkedHashMap<>(COOLDOWN_SECONDS);
	}

	public static void setLocalCooldownSeconds(String ability, int seconds) {
		// Clamps into MIN_COOLDOWN_SECONDS..MAX_COOLDOWN_SECONDS, so a value above the maximum is
		// stored as the maximum.
		COOLDOWN_SECONDS.put(ability, Math.max(RandomMorphMod.MIN_COOLDOWN_SECONDS, Math.min(RandomMorphMod.MAX_COOLDOWN_SECONDS, seconds)));
	}

	public static void sendCooldownSetting(String ability, int seconds) {
		sendMenuValue(ability, seconds);
	}

	public static boolean areRollParticlesEnabled() {
		return rollParticlesEnabled;
	}

	public static boolean areRollSoundsEnabled() {
		return rollSoundsEnabled;
	}

	public static boolean isHardModeEnabled() {
		return hardModeEnabled;
	}

	public static boolean areFriendlyMobsEnabled() {
		return friendlyMobsEnabled;
	}

	/**
	 * Keys other than the four settings are ignored.
	 */
	public static void setLocalMenuSetting(String key, boolean enabled) {
		if (key.equals(RandomMorphMod.SETTING_PARTICLES)) {
			rollParticlesEnabled = enabled;
		} else if (key.equals(RandomMorphMod.SETTING_ROLL_SOUNDS)) {
			rollSoundsEnabled = enabled;
		} else if (key.equals(RandomMorphMod.SETTING_HARD_MODE)) {
			hardModeEnabled = enabled;
		} else if (key.equals(RandomMorphMod.SETTING_FRIENDLY_MOBS)) {
			friendlyMobsEnabled = enabled;
		}
	}

	public static void sendMenuSetting(String key, boolean enabled) {
		// Settings are sent as 1 or 0 through the same packet and layout as cooldown values.
		sendMenuValue(key, enabled ? 1 : 0);
	}

	public static boolean shouldHideHands(class_1299<?> entityType) {
		return !supportsFirstPersonArms(entityType);
	}

	/**
	 * Compares by identity against a fixed set of 17 types; any other type, including null,
	 * returns false, which makes shouldHideHands true.
	 */
	public static boolean supportsFirstPersonArms(class_1299<?> entityType) {
		return entityType == class_1299.field_6051
				|| entityType == class_1299.field_6071
				|| entityType == class_1299.field_6123
				|| entityType == class_1299.field_6054
				|| entityType == class_1299.field_6137
				|| entityType == class_1299.field_6098
				|| entityType == class_1299.field_6076
				|| entityType == class_1299.field_22281
				|| entityType == class_1299.field_25751
				|| entityType == class_1299.field_6050
				|| entityType == class_1299.field_6091
				|| entityType == class_1299.field_6090
				|| entityType == class_1299.field_6065
				|| entityType == class_1299.field_6105
				|| entityType == class_1299.field_6117
				|| entityType == class_1299.field_6147
				|| entityType == class_1299.field_6059;
	}

	/**
	 * The packet holds the key string followed by a varint value. With no player or connection,
	 * nothing is sent and the change stays local.
	 */
	private static void sendMenuValue(String key, int value) {
		class_310 client = class_310.method_1551();
		if (client.field_1724 == null || client.method_1562() == null) {
			return;
		}
		class_2540 buf = PacketByteBufs.create();
		buf.method_10814(key);
		buf.method_10804(value);
		ClientPlayNetworking.send(RandomMorphMod.COOLDOWN_CONFIG_PACKET, buf);
	}

	/**
	 * Returns empty when there is no world, when the player has no morph, or when the morph type
	 * builds something that is not a living entity. In that last case nothing is cached, so
	 * creation is tried again on the next call.
	 */
	public static Optional<class_1309> getRenderEntity(class_742 player) {
		class_310 client = class_310.method_1551();
		if (client.field_1687 == null) {
			return Optional.empty();
		}

		class_1299<?> entityType = RandomMorphMod.getClientMorph(player.method_5667()).orElse(null);
		if (entityType == null) {
			return Optional.empty();
		}

		class_2960 entityId = class_7923.field_41177.method_10221(entityType);
		class_1309 entity = RENDER_ENTITIES.get(player.method_5667());
		// A cached entity is reused only when its registry id equals the morph's, so a change of
		// type replaces it.
		if (entity == null || !class_7923.field_41177.method_10221(entity.method_5864()).equals(entityId)) {
			class_1297 created = entityType.method_5883(client.field_1687);
			if (!(created instanceof class_1309 livingEntity)) {
				return Optional.empty();
			}
			entity = livingEntity;
			configureRenderEntity(entity);
			RENDER_ENTITIES.put(player.method_5667(), entity);
		}

		// This runs on every call, for cached and new entities alike, so the returned entity
		// carries the player's latest state.
		copyPlayerState(player, entity);
		return Optional.of(entity);
	}

	private static void copyPlayerState(class_742 player, class_1309 entity) {
		entity.method_5814(player.method_23317(), player.method_23318(), player.method_23321());
		entity.method_36456(player.method_36454());
		entity.method_36457(player.method_36455());
		entity.field_5982 = player.field_5982;
		entity.field_6004 = player.field_6004;
		entity.field_6283 = player.field_6283;
		entity.field_6220 = player.field_6220;
		entity.field_6241 = player.field_6241;
		entity.field_6259 = player.field_6259;
		entity.field_6251 = player.field_6251;
		entity.field_6229 = player.field_6229;
		entity.field_6012 = player.field_6012;
		entity.method_5660(player.method_5715());
		entity.method_5728(player.method_5624());
		entity.method_18799(player.method_18798());
		entity.field_6017 = player.field_6017;
		entity.method_6122(class_1268.field_5808, player.method_6047().method_7972());
		entity.method_6122(class_1268.field_5810, player.method_6079().method_7972());
		if (entity instanceof class_1510 dragon) {
			// Wing values are field_6012 times 0.35: at 20 this gives 7.0 for the current value
			// and 6.65 for the previous one.
			float wingPosition = player.field_6012 * 0.35f;
			// Dragon yaw is the player's yaw turned by 180 degrees, so 90 becomes 270, and it is
			// written to each yaw field below.
			float dragonYaw = player.method_36454() + 180.0f;
			float prevDragonYaw = player.field_5982 + 180.0f;
			dragon.field_7019 = wingPosition - 0.35f;
			dragon.field_7030 = wingPosition;
			dragon.method_36456(dragonYaw);
			dragon.field_5982 = prevDragonYaw;
			dragon.field_6283 = dragonYaw;
			dragon.field_6220 = prevDragonYaw;
			dragon.field_6241 = dragonYaw;
			dragon.field_6259 = prevDragonYaw;
			EnderDragonEntityAccessor accessor = (EnderDragonEntityAccessor) dragon;
			// The & 63 keeps the index in 0..63, so a field_6012 of 100 gives 36.
			accessor.randommorph$setLatestSegment(player.field_6012 & 63);
			double[][] segments = accessor.randommorph$getSegmentCircularBuffer();
			// Every row of the segment buffer gets the same yaw, the player's height and 0.
			for (int i = 0; i < segments.length; i++) {
				segments[i][0] = dragonYaw;
				segments[i][1] = player.method_23318();
				segments[i][2] = 0.0D;
			}
		}
		if (entity instanceof class_1606 shulker) {
			((ShulkerEntityInvoker) shulker).randommorph$setAttachedFace(class_2350.field_11033);
			// Snaps x and z to the block centre: 12.3 becomes 12.5 and -3.7 becomes -3.5.
			shulker.method_5814(Math.floor(player.method_23317()) + 0.5, player.method_23318(), Math.floor(player.method_23321()) + 0.5);
		}
		copyLimbAnimation(player, entity);
	}

	/**
	 * Sets the attached face once, when the entity is created; copyPlayerState repeats it on each
	 * call.
	 */
	private static void configureRenderEntity(class_1309 entity) {
		if (entity instanceof class_1606 shulker) {
			((ShulkerEntityInvoker) shulker).randommorph$setAttachedFace(class_2350.field_11033);
		}
	}

	private static void copyLimbAnimation(class_742 player, class_1309 entity) {
		LimbAnimatorAccessor target = (LimbAnimatorAccessor) entity.field_42108;
		// Previous and current speed both receive the player's current reading.
		target.randommorph$setPrevSpeed(player.field_42108.method_48566());
		target.randommorph$setSpeed(player.field_42108.method_48566());
		target.randommorph$setPos(player.field_42108.method_48569());
	}

}
