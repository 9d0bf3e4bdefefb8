/*
 * Checks the /morph command and what reaches other players through console lines: setting a morph
 * by id, refusing unknown ids and non-mob entities, the 60-tick reroll, what a joining player
 * receives, the ability key on a morph without one, and the saved morph after a restart or with a
 * bad save entry.
 */
package com.example.randommorph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

/**
 * The /morph command, joining, the ability packet and saving, run from the console.
 */
class StartTest extends GameTest {
    @Test
    void setMorphIsCurrentAndReachesEveryone() {
        assertTrue(run("/morph current").contains("[chat Player] Current morph: none"));
        run("join Alex");
        String out = run("/morph Player minecraft:iron_golem", "status");
        assertTrue(out.contains("[chat Player] Set Player to Iron Golem."));
        assertTrue(out.contains("[title Player] Iron Golem"));
        // The iron golem's 100 health and 15 attack at three quarters give 75 and 11.25.
        assertTrue(out.contains("health 75.0/75.0 attack 11.25"));
        assertTrue(out.contains("[packet Alex] randommorph:morph_sync") && out.contains("minecraft:iron_golem"));
        assertTrue(run("/morph current").contains("Current morph: Iron Golem"));
    }

    @Test
    void setMorphRejectsUnknownIdsAndNonMobs() {
        assertTrue(run("/morph Player dragonfly").contains("[chat Player] Unknown mob: dragonfly"));
        assertTrue(run("/morph Player arrow").contains("[chat Player] That entity is not a supported mob morph: arrow"));
        // A player is an entity but not a mob morph, and the refused ids leave the morph at none.
        assertTrue(run("/morph Player player").contains("not a supported mob morph: player"));
        assertTrue(run("/morph current").contains("none"));
    }

    @Test
    void rerollShowsNamesForSixtyTicksThenAnotherMorph() {
        run("/morph Player zombie");
        String rolling = run("/morph reroll", "tick 59");
        // During the first 59 ticks only names are shown, fifteen titles, with no level-up sound;
        // the 60th tick announces the result.
        assertEquals(15, count(rolling, "[title Player]"));
        assertFalse(rolling.contains("levelup"));
        String end = run("tick");
        assertTrue(end.contains("[subtitle Player] You are now:") && end.contains("levelup"));
        assertFalse(run("/morph current").contains("Zombie"));
    }

    @Test
    void joiningPlayerGetsMorphsAndConfig() {
        run("/morph Player iron_golem");
        String out = run("join Alex");
        assertTrue(out.contains("[packet Alex] randommorph:morph_sync") && out.contains("minecraft:iron_golem"));
        // The joining player gets every morph and the cooldown and settings config; only the
        // packets' leading bytes, the first two keys and the pufferfish entry are checked.
        assertTrue(out.contains("[packet Alex] randommorph:cooldown_sync \\x0d\\x05witch\\x05\\x06dragon\\x05"));
        assertTrue(out.contains("\\x0apufferfish<\\x01\\x01\\x00\\x00"));
    }

    @Test
    void abilityKeyOnMorphWithoutAbility() {
        run("/morph Player iron_golem");
        assertTrue(run("press r", "tick 2").contains("[action bar Player] This morph does not have an ability."));
    }

    @Test
    void morphSurvivesRestart() throws Exception {
        // Stopping and then calling Main.start on the same folder reloads the saved morph.
        run("/morph Player iron_golem", "stop");
        Main.start(world);
        assertTrue(run("/morph current").contains("Current morph: Iron Golem"));
    }

    @Test
    void savedEntryWithBadKeyIsSkipped() throws Exception {
        Files.createDirectories(world.resolve("data"));
        Files.writeString(world.resolve("data/randommorph_forms.json"),
            "{\"players\":{\"not-a-uuid\":\"minecraft:zombie\",\"" + PLAYER + "\":\"minecraft:goat\"}}");
        Main.start(world);
        assertTrue(run("/morph current").contains("Current morph: Goat"));
    }
}
