/*
 * Feeds console lines to the game and searches the printed draw, packet and spawn lines to check
 * the client side of the mod: the menu opened with c, its Hard Mode toggle and cooldown sliders as
 * the server takes them up, closing the menu, rolling with effects off, the first-person arm and
 * other players drawn as their morph. Clicks are screen points inside the widget boxes a frame
 * reports, and each is followed by a tick before its result is checked. Tests that change a
 * setting or cooldown set it back before ending.
 */
package com.example.randommorph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.randommorph.client.RandomMorphClient;

import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * The Morph Menu, the first-person arms and players drawn as their morph.
 */
class ClientTest extends GameTest {
    @Test
    void menuShowsCooldownsAndSettings() {
        String menu = run("press c", "tick", "frame");
        assertTrue(menu.contains("[draw] text \"Morph Menu\""));
        assertTrue(menu.contains("[draw] text \"Ability Cooldowns\"") && menu.contains("[draw] text \"Settings\""));
        // Sliders read "Name: Ns", so this counts thirteen of them; the On/Off toggles and the
        // Done button carry no seconds and are not counted.
        assertEquals(13, Pattern.compile("widget \"[^\"]*: \\d+s\"").matcher(menu).results().count());
        // After "at" come x, y, width and height, so this slider spans x 24 to 194 and y 56 to 76,
        // the box the clicks at y 66 below aim into.
        assertTrue(menu.contains("[draw] widget \"Witch Potion: 5s\" at 24 56 170 20"));
        assertTrue(menu.contains("[draw] widget \"Puffer Puff: 60s\""));
        assertTrue(menu.contains("[draw] widget \"Roll Particles: On\"") && menu.contains("[draw] widget \"Friendly Mobs: Off\""));
        assertTrue(menu.contains("[draw] widget \"Done\" at 130 344 140 20"));
    }

    @Test
    void toggleClickFlipsTheSettingOnTheServer() {
        run("press c", "tick", "click 100 286", "tick");
        assertTrue(run("frame").contains("\"Hard Mode: On\""));
        assertTrue(RandomMorphMod.isHardModeEnabled());
        run("click 100 286", "tick");
        assertFalse(RandomMorphMod.isHardModeEnabled());
        // After /deop the same click changes nothing, so the server takes the toggle only from an
        // operator.
        run("/deop Player", "click 100 286", "tick");
        assertFalse(RandomMorphMod.isHardModeEnabled());
        assertTrue(run("press escape", "press c", "tick", "frame").contains("\"Hard Mode: Off\""));
    }

    @Test
    void sliderClickSetsSecondsEverywhere() {
        run("join Alex", "press c", "tick");
        // The expected values fit 0 to 90 seconds spread over x 28 to 190: (109 − 28) / 162 × 90 =
        // 45, while x 37 gives 5 and x 28 gives 0.
        String out = run("click 109 66", "tick");
        assertTrue(out.contains("[packet Alex] randommorph:cooldown_sync \\x0d\\x05witch-"));
        assertTrue(run("frame").contains("\"Witch Potion: 45s\""));
        run("click 28 66", "tick", "press escape", "/morph Player witch", "press r", "tick 2");
        assertEquals(2, count(run("press r", "tick 2", "press r", "tick 2"), "[spawn] potion"));
        run("press c", "tick", "click 37 66", "tick");
        assertEquals(5, RandomMorphMod.getCooldownSecondsSnapshot().get("witch"));
    }

    @Test
    void serverClampsCooldownsAndCutsActiveOnes() {
        run("/morph Player blaze", "press r", "tick 2");
        RandomMorphClient.sendCooldownSetting("blaze", 120);
        run("tick");
        assertEquals(90, RandomMorphMod.getCooldownSecondsSnapshot().get("blaze"));
        // The running blaze cooldown is cut down to the new 1 second, so 21 ticks, just past one
        // second at 20 ticks a second, allow the next fireball.
        RandomMorphClient.sendCooldownSetting("blaze", 1);
        assertTrue(run("tick 21", "press r", "tick 2").contains("[spawn] small_fireball"));
        RandomMorphClient.sendCooldownSetting("blaze", 5);
        run("tick");
    }

    @Test
    void doneAndEscapeCloseTheMenu() {
        // The point 200 354 lies inside the Done box, x 130 to 270 and y 344 to 364.
        assertTrue(run("press c", "tick", "click 200 354", "frame").contains("[draw] player Player"));
        assertTrue(run("press c", "tick", "press escape", "frame").contains("[draw] player Player"));
    }

    @Test
    void rollWithoutParticlesOrSounds() {
        setting("setting_particles", false);
        setting("setting_roll_sounds", false);
        try {
            String out = run("/morph reroll", "tick 60");
            assertTrue(out.contains("You are now:"));
            assertFalse(out.contains("[particles]") || out.contains("[sound]"));
        } finally {
            setting("setting_particles", true);
            setting("setting_roll_sounds", true);
        }
    }

    @Test
    void firstPersonArmFollowsTheMorph() {
        assertTrue(run("tick", "frame").endsWith("[draw] part player right_arm\n"));
        assertTrue(run("/morph Player iron_golem", "tick", "frame").endsWith("[draw] part iron_golem right_arm\n"));
        assertTrue(run("/give Player filled_map", "tick", "frame").endsWith("[draw] part iron_golem right_arm\n[draw] part iron_golem left_arm\n"));
        // A chicken has no arm part, so its body is drawn instead.
        String noArms = run("/morph Player chicken", "tick", "frame");
        assertTrue(noArms.endsWith("[draw] part chicken body\n"));
        assertFalse(noArms.contains("right_arm"));
    }

    @Test
    void playersAreDrawnAsTheirMorph() {
        run("join Alex", "tick");
        // Alex is the one morphed, while Player, whose frame this is, is still drawn as a player.
        String frame = run("/morph Alex ender_dragon", "tick", "frame");
        assertTrue(frame.contains("[draw] player Player"));
        assertTrue(frame.contains("[draw] ender_dragon at 0.00 0.00 0.00 yaw 180.0"));
        assertTrue(frame.contains("wings") && frame.contains("segment yaw 180.0"));
        frame = run("/morph Alex shulker", "tick", "frame");
        assertFalse(frame.contains("ender_dragon"));
        assertTrue(frame.contains("[draw] shulker at 0.50 0.00 0.50") && frame.contains("face field_11033"));
    }
}
