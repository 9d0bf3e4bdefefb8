/*
 * Builds a menu screen with one slider per ability cooldown and four on/off setting buttons, all
 * filled from RandomMorphClient's client-side values. method_25426 places the widgets, and
 * method_25394 draws the panel and headings behind them. Both work out the same panel geometry
 * from the cooldown count, so a spacing change made in only one of them misaligns the panel with
 * the widgets. Each slider update or button click changes the local value first and then sends it
 * to the server.
 */
package com.example.randommorph.client;

import com.example.randommorph.RandomMorphMod;

import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class CooldownConfigScreen extends class_437 {
	private static final int COLUMN_WIDTH = 170;
	private static final int COLUMN_GAP = 12;
	private static final int ROW_HEIGHT = 24;

	public CooldownConfigScreen() {
		super(class_2561.method_43470("Morph Menu"));
	}

	@Override
	protected void method_25426() {
		int cooldownCount = RandomMorphClient.getCooldownSeconds().size();
		// Two sliders fit in each row, rounded up, with never fewer than one row: 5 entries give 3
		// rows, and 0 entries still reserve 1.
		int cooldownRows = Math.max(1, (cooldownCount + 1) / 2);
		int settingsRows = 2;
		int panelWidth = 384;
		// With 3 slider rows this is 56 + 72 + 28 + 48 + 44 = 248 pixels.
		int panelHeight = 56 + cooldownRows * ROW_HEIGHT + 28 + settingsRows * ROW_HEIGHT + 44;
		int panelX = (this.field_22789 - panelWidth) / 2;
		// The panel never starts above y 24, which keeps it clear of the title drawn at y 16; on a
		// window too short for the panel, it runs past the bottom instead.
		int panelY = Math.max(24, (this.field_22790 - panelHeight) / 2);
		int leftX = panelX + 16;
		int rightX = leftX + COLUMN_WIDTH + COLUMN_GAP;
		int y = panelY + 28;
		int index = 0;

		for (Map.Entry<String, Integer> entry : RandomMorphClient.getCooldownSeconds().entrySet()) {
			// Even indexes go left and odd ones right, so entries 0 and 1 share row 0 and entry 2
			// opens row 1.
			int x = index % 2 == 0 ? leftX : rightX;
			int row = index / 2;
			this.method_37063(new CooldownSlider(x, y + row * ROW_HEIGHT, COLUMN_WIDTH, 20, entry.getKey(), entry.getValue()));
			index++;
		}

		int settingsY = y + cooldownRows * ROW_HEIGHT + 28;
		this.method_37063(settingButton(leftX, settingsY, COLUMN_WIDTH, RandomMorphMod.SETTING_PARTICLES, "Roll Particles", RandomMorphClient.areRollParticlesEnabled()));
		this.method_37063(settingButton(rightX, settingsY, COLUMN_WIDTH, RandomMorphMod.SETTING_ROLL_SOUNDS, "Roll Sounds", RandomMorphClient.areRollSoundsEnabled()));
		this.method_37063(settingButton(leftX, settingsY + ROW_HEIGHT, COLUMN_WIDTH, RandomMorphMod.SETTING_HARD_MODE, "Hard Mode", RandomMorphClient.isHardModeEnabled()));
		this.method_37063(settingButton(rightX, settingsY + ROW_HEIGHT, COLUMN_WIDTH, RandomMorphMod.SETTING_FRIENDLY_MOBS, "Friendly Mobs", RandomMorphClient.areFriendlyMobsEnabled()));
		this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> this.method_25419())
				.method_46434(panelX + (panelWidth - 140) / 2, panelY + panelHeight - 28, 140, 20)
				.method_46431());
	}

	/**
	 * The enabled argument only sets the first label. Each click rereads the live value through
	 * isSettingEnabled, so a value changed by a sync while the screen is open is flipped from its
	 * current state.
	 */
	private class_4185 settingButton(int x, int y, int width, String key, String label, boolean enabled) {
		return class_4185.method_46430(settingMessage(label, enabled), button -> {
			boolean next = !isSettingEnabled(key);
			RandomMorphClient.setLocalMenuSetting(key, next);
			RandomMorphClient.sendMenuSetting(key, next);
			button.method_25355(settingMessage(label, next));
		}).method_46434(x, y, width, 20).method_46431();
	}

	/**
	 * Unknown keys read as off.
	 */
	private boolean isSettingEnabled(String key) {
		if (key.equals(RandomMorphMod.SETTING_PARTICLES)) {
			return RandomMorphClient.areRollParticlesEnabled();
		} else if (key.equals(RandomMorphMod.SETTING_ROLL_SOUNDS)) {
			return RandomMorphClient.areRollSoundsEnabled();
		} else if (key.equals(RandomMorphMod.SETTING_HARD_MODE)) {
			return RandomMorphClient.isHardModeEnabled();
		} else if (key.equals(RandomMorphMod.SETTING_FRIENDLY_MOBS)) {
			return RandomMorphClient.areFriendlyMobsEnabled();
		}
		return false;
	}

	private class_2561 settingMessage(String label, boolean enabled) {
		return class_2561.method_43470(label + ": " + (enabled ? "On" : "Off"));
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		this.method_25420(context);

		int cooldownCount = RandomMorphClient.getCooldownSeconds().size();
		int cooldownRows = Math.max(1, (cooldownCount + 1) / 2);
		int settingsRows = 2;
		int panelWidth = 384;
		int panelHeight = 56 + cooldownRows * ROW_HEIGHT + 28 + settingsRows * ROW_HEIGHT + 44;
		int panelX = (this.field_22789 - panelWidth) / 2;
		int panelY = Math.max(24, (this.field_22790 - panelHeight) / 2);

		context.method_25294(panelX, panelY, panelX + panelWidth, panelY + panelHeight, 0xd0101010);
		context.method_49601(panelX, panelY, panelWidth, panelHeight, 0xff6e6355);
		context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 16, 0xffffff);
		context.method_27535(this.field_22793, class_2561.method_43470("Ability Cooldowns"), panelX + 16, panelY + 10, 0xffe8d7b3);
		context.method_27535(this.field_22793, class_2561.method_43470("Settings"), panelX + 16, panelY + 38 + cooldownRows * ROW_HEIGHT, 0xffe8d7b3);
		// Called last so the widgets draw over the panel and headings.
		super.method_25394(context, mouseX, mouseY, delta);
	}

	@Override
	public void method_25419() {
		if (this.field_22787 != null) {
			this.field_22787.method_1507(null);
		}
	}

	private static class CooldownSlider extends class_357 {
		private final String ability;

		CooldownSlider(int x, int y, int width, int height, String ability, int seconds) {
			// The double cast avoids integer division, which would turn every value below the
			// maximum into 0.
			super(x, y, width, height, class_2561.method_43473(), (double) seconds / RandomMorphMod.MAX_COOLDOWN_SECONDS);
			this.ability = ability;
			// Replaces the label given to super so the seconds show before the slider is first
			// moved.
			this.method_25346();
		}

		@Override
		protected void method_25346() {
			this.method_25355(class_2561.method_43470(RandomMorphMod.cooldownDisplayName(this.ability) + ": " + this.getSeconds() + "s"));
		}

		@Override
		protected void method_25344() {
			int seconds = this.getSeconds();
			RandomMorphClient.setLocalCooldownSeconds(this.ability, seconds);
			RandomMorphClient.sendCooldownSetting(this.ability, seconds);
		}

		private int getSeconds() {
			// Because the value is rounded, a position worth 29.6 seconds is saved as 30, where a
			// plain cast would give 29.
			return (int) Math.round(this.field_22753 * RandomMorphMod.MAX_COOLDOWN_SECONDS);
		}
	}
}
