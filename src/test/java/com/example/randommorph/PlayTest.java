/*
 * Checks gameplay of the morphs through console lines and the printed event lines such as [spawn],
 * [damage], [effect] and [teleport]: the roll after death, keeping the morph through the End
 * portal, scaled attributes, each mob's ability and cooldown, per-mob traits, the damage rules and
 * the hitbox. Positions come from the status line's "at x y z" through GameTest.number. Tests
 * needing a fresh world call Main.start on a subfolder of the temporary world, and settings
 * switched on are switched off again in finally blocks.
 */
package com.example.randommorph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.randommorph.client.RandomMorphClient;

import java.util.Map;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

/**
 * Death and the roll, the abilities, the traits, the damage rules and the morph's size.
 */
class PlayTest extends GameTest {
    @Test
    void deathRollsANewMorph() {
        String out = run("/kill", "tick 60");
        assertTrue(out.contains("[respawn] Player"));
        // Title times are fade-in, stay and fade-out, in ticks.
        assertTrue(out.contains("[title times Player] 0 10 5") && out.contains("block.note_block.hat"));
        assertTrue(out.contains("[subtitle Player] You are now:") && out.contains("entity.player.levelup"));
        assertFalse(run("/morph current").contains("none"));
    }

    @Test
    void comingBackFromTheEndKeepsTheMorph() {
        run("/morph Player iron_golem", "join Alex");
        String out = run("portal", "tick");
        assertTrue(out.contains("[packet Alex] randommorph:morph_sync") && out.contains("minecraft:iron_golem"));
        assertFalse(out.contains("[title times Player] 0 10 5"));
        assertTrue(run("/morph current").contains("Iron Golem"));
    }

    @Test
    void attributesAreThreeQuartersOfTheMobsWithinBounds() {
        // The zombie's 20 health and 3 attack become 15 and 2.25; the warden's 375 and 22.5 are
        // capped at 80 and 16, and the chicken's 3 health is raised to 4.
        assertTrue(run("/morph Player zombie", "status").contains("health 15.0/15.0 attack 2.25"));
        assertTrue(run("/morph Player warden", "status").contains("health 80.0/80.0 attack 16.00"));
        assertTrue(run("/morph Player chicken", "status").contains("health 4.0/4.0 attack 1.00"));
    }

    @Test
    void abilityKeyUsesEachMorphsAbility() {
        Map<String, String> abilities = Map.ofEntries(
            Map.entry("witch", "[spawn] potion"),
            Map.entry("ender_dragon", "[spawn] dragon_fireball"),
            Map.entry("llama", "[spawn] llama_spit"),
            Map.entry("enderman", "[teleport] Player"),
            Map.entry("shulker", "[teleport] Player"),
            Map.entry("warden", "[damage] Zombie took 10.0 sonic_boom damage"),
            Map.entry("wither", "[spawn] wither_skull"),
            Map.entry("blaze", "[spawn] small_fireball"),
            Map.entry("ghast", "[spawn] fireball"),
            Map.entry("creeper", "[death] Player died"),
            Map.entry("goat", "[damage] Zombie took 6.0 mob damage"),
            Map.entry("evoker", "[spawn] evoker_fangs"),
            Map.entry("ravager", "[damage] Zombie took 9.0 mob damage"),
            Map.entry("skeleton", "damage 3.5 pickup field_7592"),
            Map.entry("pufferfish", "[effect] Zombie got poison 160 0"),
            Map.entry("horse", "entity.horse.jump"));
        // Each mob gets its own world, so zombies and blocks placed for one mob never meet the
        // next; the zombie at 0 0 1.5 is the target for the hitting and effect abilities.
        abilities.forEach((mob, expected) -> {
            Main.start(world.resolve(mob));
            String out = run("/morph Player " + mob, "/summon zombie 0 0 1.5", "/setblock 0 1 3 oak_leaves", "press r", "tick 2");
            assertTrue(out.contains(expected), mob + ":\n" + out);
        });
        Main.start(world.resolve("again"));
        // In a fresh world the evoker's ability spawns exactly eight fangs.
        assertEquals(8, count(run("/morph Player evoker", "press r", "tick 2"), "[spawn] evoker_fangs"));
        assertTrue(run("/morph Player ravager", "/setblock 0 1 2 oak_leaves", "press r", "tick 2").contains("[block] broke oak_leaves"));
    }

    @Test
    void abilityWaitsForItsCooldownUnlessItIsZero() {
        run("/morph Player witch", "press r", "tick 2");
        // A second press within the witch's 5 second cooldown only reports the time left.
        String again = run("press r", "tick 2");
        assertTrue(again.contains("[action bar Player] Witch potion ready in 5s."));
        assertFalse(again.contains("[spawn] potion"));
        RandomMorphClient.sendCooldownSetting("witch", 0);
        // The leading tick lets the server take the 0 setting; after that both presses throw a
        // potion.
        assertEquals(2, count(run("tick", "press r", "tick 2", "press r", "tick 2"), "[spawn] potion"));
        RandomMorphClient.sendCooldownSetting("witch", 5);
    }

    @Test
    void undeadBurnInDaylightUnderTheSky() {
        assertTrue(run("/morph Player zombie", "tick").contains("[fire] Player set on fire"));
        Main.start(world.resolve("night"));
        assertFalse(run("/morph Player zombie", "/time set night", "tick").contains("[fire]"));
        Main.start(world.resolve("roof"));
        assertFalse(run("/morph Player zombie", "/setblock 0 5 0 stone", "tick").contains("[fire]"));
    }

    @Test
    void aquaticMorphsBreatheOnlyInWater() {
        // Out of water the dolphin takes dry_out damage within 301 ticks; back in water the status
        // shows air at 300.
        String dry = run("/morph Player dolphin", "tick 301");
        assertTrue(dry.contains("[damage] Player took 2.0 dry_out damage"));
        assertTrue(run("/setblock 0 0 0 water", "tick", "status").contains("air 300"));
    }

    @Test
    void spidersClimbWalls() {
        run("/morph Player spider", "/setblock 1 0 0 stone", "/setblock 1 1 0 stone", "walk 0.3 0", "tick");
        // The regex takes the y after "at x"; climbing the two-block stone wall at x 1 must lift
        // the spider above 0.1.
        assertTrue(number(run("tick 2", "status"), "at \\S+ (\\S+) ") > 0.1);
    }

    @Test
    void chickensFallSlowly() {
        // Both fall from y 10 for 8 ticks, and the chicken must end more than 0.2 higher.
        double normal = number(run("/tp 0 10 0", "tick 8", "status"), "at \\S+ (\\S+) ");
        double chicken = number(run("/morph Player chicken", "/tp 0 10 0", "tick 8", "status"), "at \\S+ (\\S+) ");
        assertTrue(chicken > normal + 0.2, chicken + " vs " + normal);
    }

    @Test
    void onlyFlyingMorphsMayFly() {
        assertTrue(run("/morph Player ghast", "tick").contains("[abilities Player] allowFlying true"));
        assertTrue(run("/morph Player zombie", "tick").contains("[abilities Player] allowFlying false"));
    }

    @Test
    void endermenTakeDamageInWaterAndTeleportOut() {
        String out = run("/morph Player enderman", "/setblock 0 0 0 water", "tick 10");
        assertTrue(out.contains("[damage] Player took 2.0 drown damage") && out.contains("[teleport] Player"));
    }

    @Test
    void catsScareCreepersOff() {
        String spawn = run("/morph Player cat", "/summon creeper 3 0 0");
        // "creeper #" is 9 characters, so adding 8 starts at the "#": a line "creeper #4 …" gives
        // the id "#4", which status then takes.
        String id = spawn.substring(spawn.indexOf("creeper #") + 8).split(" ")[0];
        String status = run("tick 3", "status " + id);
        assertTrue(status.contains("target none"));
        // Near the cat, after 3 ticks the creeper has no target and has moved past x 3.1, further
        // than where it was summoned.
        assertTrue(number(status, "at (\\S+) ") > 3.1);
    }

    @Test
    void friendlyMobsDropThePlayerAsTarget() {
        String spawn = run("/morph Player zombie", "/summon husk 3 0 0");
        String id = spawn.substring(spawn.indexOf("husk #") + 5).split(" ")[0];
        assertTrue(run("tick", "status " + id).contains("target Player"));
        setting("setting_friendly_mobs", true);
        try {
            // With friendly mobs on, the husk drops the player as target and its hits do nothing,
            // while a chicken's hit still lands.
            assertTrue(run("tick", "status " + id).contains("target none"));
            assertFalse(run("/damage Player 4 generic by " + id).contains("[damage]"));
            String chicken = run("/summon chicken 2 0 0");
            assertTrue(run("/damage Player 4 generic by " + chicken.substring(chicken.indexOf("chicken #") + 8).split(" ")[0]).contains("[damage]"));
        } finally {
            setting("setting_friendly_mobs", false);
        }
    }

    @Test
    void snowGolemsLeaveSnow() {
        assertTrue(run("/morph Player snow_golem", "walk 0.3 0", "tick").contains("[block] snow at 0 0 0"));
    }

    @Test
    void beeStingsOnceThenDies() {
        // Two zombies are summoned in turn, yet the bee stings only once: 2 damage and poison for
        // 200 ticks at amplifier 0.
        String out = run("/morph Player bee", "/summon zombie 0 0 0", "tick", "/summon zombie 0 0 0", "tick");
        assertEquals(1, count(out, "entity.bee.sting"));
        assertTrue(out.contains("[damage] Zombie took 2.0 player damage") && out.contains("[effect] Zombie got poison 200 0"));
        // 2400 ticks, two minutes at 20 ticks a second, after stinging, the player dies.
        assertTrue(run("tick 2400").contains("[death] Player died"));
    }

    @Test
    void playerStuckInBlocksIsLiftedFree() {
        assertTrue(run("/setblock 0 0 0 stone", "/morph Player zombie").contains("[teleport] Player to 0.00 1.00 0.00"));
    }

    @Test
    void damageRules() {
        run("/morph Player iron_golem");
        assertFalse(run("/damage Player 5 fall").contains("[damage]"));
        assertTrue(run("/damage Player 5 generic").contains("took 5.0 generic"));
        run("/morph Player wither_skeleton");
        String zombie = run("/summon zombie 3 0 0");
        String id = zombie.substring(zombie.indexOf("zombie #") + 7).split(" ")[0];
        // A wither skeleton's hit gives the target wither for 200 ticks at amplifier 0.
        assertTrue(run("/damage " + id + " 1 player by Player").contains("[effect] Zombie got wither 200 0"));
        setting("setting_hard_mode", true);
        try {
            // Hard mode turns 4 generic damage into 6 for the wither skeleton, but the iron golem
            // still takes 4.
            assertTrue(run("/damage Player 4").contains("took 6.0 generic"));
            run("/morph Player iron_golem");
            assertTrue(run("/damage Player 4").contains("took 4.0 generic"));
        } finally {
            setting("setting_hard_mode", false);
        }
    }

    @Test
    void sizeFollowsTheMorph() {
        assertTrue(run("/morph Player iron_golem", "status").contains("box 1.40x2.70 eye 2.30"));
        // Sneaking shrinks the iron golem's box height from 2.70 to 2.24 and its eye from 2.30 to
        // 1.52.
        assertTrue(run("sneak on", "status").contains("box 1.40x2.24 eye 1.52"));
        run("sneak off");
        // Slime size is random, so ten morphs must each land on one of three boxes, each twice the
        // one before.
        for (int i = 0; i < 10; i++) {
            String slime = run("/morph Player slime", "status");
            assertTrue(slime.matches("(?s).*box (0\\.51x0\\.51|1\\.02x1\\.02|2\\.04x2\\.04).*"), slime);
        }
    }
}
