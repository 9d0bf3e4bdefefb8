package com.example.randommorph;

import com.example.randommorph.client.RandomMorphClient;

import java.nio.file.Path;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2960;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in game on a new world for each test and drives it through its console.
 */
abstract class GameTest {
    static final UUID PLAYER = UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes());

    @TempDir
    Path world;

    @BeforeEach
    void start() {
        // A new client knows no morphs yet; the mod keeps them in static maps across games here.
        RandomMorphMod.setClientMorph(PLAYER, new class_2960("none"));
        Main.start(world);
    }

    @AfterEach
    void finishRolls() {
        run("tick 60");
    }

    static String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            out.append(Main.run(line));
        }
        return out.toString();
    }

    /** What the menu does for a toggle, then one tick for the server to apply it. */
    static void setting(String key, boolean enabled) {
        RandomMorphClient.sendMenuSetting(key, enabled);
        run("tick");
    }

    static double number(String out, String regex) {
        Matcher m = Pattern.compile(regex).matcher(out);
        if (!m.find()) {
            throw new AssertionError("no " + regex + " in:\n" + out);
        }
        return Double.parseDouble(m.group(1));
    }

    static int count(String out, String text) {
        return out.split(Pattern.quote(text), -1).length - 1;
    }
}
