package com.example.randommorph;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1480;
import net.minecraft.class_1501;
import net.minecraft.class_1547;
import net.minecraft.class_1548;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1669;
import net.minecraft.class_1670;
import net.minecraft.class_1673;
import net.minecraft.class_1674;
import net.minecraft.class_1677;
import net.minecraft.class_1686;
import net.minecraft.class_1687;
import net.minecraft.class_1799;
import net.minecraft.class_18;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5134;
import net.minecraft.class_5819;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;
import net.minecraft.class_7157;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * All state below is static, so every caller in the process shares one copy of each map and
 * toggle, whichever player or world it concerns.
 */
public class RandomMorphMod implements ModInitializer {
    public static final String MOD_ID = "randommorph";
    /**
     * The four channel ids share the MOD_ID namespace; morph sync and cooldown sync are only sent
     * from here, while ability and cooldown config are only received here.
     */
    public static final class_2960 MORPH_SYNC_PACKET = new class_2960(MOD_ID, "morph_sync");
    public static final class_2960 ABILITY_PACKET = new class_2960(MOD_ID, "ability");
    public static final class_2960 COOLDOWN_CONFIG_PACKET = new class_2960(MOD_ID, "cooldown_config");
    public static final class_2960 COOLDOWN_SYNC_PACKET = new class_2960(MOD_ID, "cooldown_sync");
    /**
     * Bounds applied by setCooldownSeconds to incoming values; 0 means no cooldown, because
     * useCooldownAbility stores nothing when the tick count is not positive.
     */
    public static final int MIN_COOLDOWN_SECONDS = 0;
    public static final int MAX_COOLDOWN_SECONDS = 90;

    /**
     * Each ability key indexes COOLDOWN_SECONDS, selects a live cooldown map in
     * trimActiveCooldowns and a label in cooldownDisplayName, and is the string a client sends in
     * the config packet.
     */
    public static final String ABILITY_WITCH = "witch";
    public static final String ABILITY_DRAGON = "dragon";
    public static final String ABILITY_LLAMA = "llama";
    public static final String ABILITY_ENDERMAN = "enderman";
    public static final String ABILITY_WARDEN = "warden";
    public static final String ABILITY_WITHER = "wither";
    public static final String ABILITY_BLAZE = "blaze";
    public static final String ABILITY_GHAST = "ghast";
    public static final String ABILITY_GOAT = "goat";
    public static final String ABILITY_EVOKER = "evoker";
    public static final String ABILITY_RAVAGER = "ravager";
    public static final String ABILITY_SKELETON = "skeleton";
    public static final String ABILITY_PUFFERFISH = "pufferfish";
    /**
     * Setting keys travel through the same config packet as the cooldowns; setMenuValue reads
     * their int value as a flag, any nonzero value meaning on.
     */
    public static final String SETTING_PARTICLES = "setting_particles";
    public static final String SETTING_ROLL_SOUNDS = "setting_roll_sounds";
    public static final String SETTING_HARD_MODE = "setting_hard_mode";
    public static final String SETTING_FRIENDLY_MOBS = "setting_friendly_mobs";

    /**
     * Key of the saved MorphState; getState always reads it from the storage of
     * server.method_30002(), so a player's morph is the same whichever world they are in.
     */
    private static final String STATE_ID = "randommorph_forms";
    /**
     * Client-side mirror written by setClientMorph; it keeps registry ids rather than types, so an
     * id the registry does not know reads as no morph in getClientMorph.
     */
    private static final Map<UUID, class_2960> CLIENT_MORPHS = new HashMap<>();
    private static final Map<UUID, Integer> CLIENT_MORPH_SIZES = new HashMap<>();
    /**
     * Players in the middle of a roll; while a player is a key here, tickMorphTraits skips their
     * traits and tickMorphRolls counts the roll down.
     */
    private static final Map<UUID, MorphRoll> ACTIVE_ROLLS = new HashMap<>();
    /**
     * Air left, in ticks, for an aquatic morph out of water; tickAquaticBreathing writes it over
     * the player's own air value each tick, so this map, not the player, is the real counter.
     */
    private static final Map<UUID, Integer> AQUATIC_AIR = new HashMap<>();
    /**
     * Server-side size of a variable-size morph, one of 1, 2 or 4, chosen in applyMorph; players
     * with a fixed-size morph have no entry.
     */
    private static final Map<UUID, Integer> MORPH_SIZES = new HashMap<>();
    /**
     * Remaining cooldown per player in ticks, one map per ability; tickCooldownMap counts each
     * down and deletes it at zero, so a missing key means the ability is ready.
     */
    private static final Map<UUID, Integer> WITCH_POTION_COOLDOWNS = new HashMap<>();
    private static final Map<UUID, Integer> DRAGON_BREATH_COOLDOWNS = new HashMap<>();
    private static final Map<UUID, Integer> LLAMA_SPIT_COOLDOWNS = new HashMap<>();
    private static final Map<UUID, Integer> ENDERMAN_TELEPORT_COOLDOWNS = new HashMap<>();
    private static final Map<UUID, Integer> WARDEN_SONIC_BOOM_COOLDOWNS = new HashMap<>();
    private static final Map<UUID, Integer> WITHER_SKULL_COOLDOWNS = new HashMap<>();
    private static final Map<UUID, Integer> BLAZE_FIREBALL_COOLDOWNS = new HashMap<>();
    private static final Map<UUID, Integer> GHAST_FIREBALL_COOLDOWNS = new HashMap<>();
    private static final Map<UUID, Integer> GOAT_RAM_COOLDOWNS = new HashMap<>();
    private static final Map<UUID, Integer> EVOKER_FANGS_COOLDOWNS = new HashMap<>();
    private static final Map<UUID, Integer> RAVAGER_RAM_COOLDOWNS = new HashMap<>();
    private static final Map<UUID, Integer> SKELETON_ARROW_COOLDOWNS = new HashMap<>();
    private static final Map<UUID, Integer> PUFFERFISH_PUFF_COOLDOWNS = new HashMap<>();
    /**
     * Ticks until a bee-morph player who has stung dies; tickCooldowns only decrements these, and
     * the entry is removed when the player gets another morph through applyMorph or stops having
     * the field_20346 morph in tickBeeSting.
     */
    private static final Map<UUID, Integer> BEE_STING_DEATH_TICKS = new HashMap<>();
    /**
     * A fixed 20-tick entry set after a sting; it has no key in COOLDOWN_SECONDS, so the config
     * packet cannot change or trim it.
     */
    private static final Map<UUID, Integer> BEE_STING_COOLDOWNS = new HashMap<>();
    /**
     * Configurable cooldown per ability in seconds; insertion order is kept, so the sync packet
     * and getCooldownSecondsSnapshot list abilities in the order of the static block.
     */
    private static final Map<String, Integer> COOLDOWN_SECONDS = new LinkedHashMap<>();
    /**
     * Global toggles shared by all players, changed only through setMenuValue and sent to clients
     * at the end of every cooldown sync packet.
     */
    private static boolean rollParticlesEnabled = true;
    private static boolean rollSoundsEnabled = true;
    private static boolean hardModeEnabled = false;
    private static boolean friendlyMobsEnabled = false;

    /**
     * A roll lasts 60 ticks and swaps the shown candidate every 4 ticks: after the first visual,
     * new ones appear at ticks 4, 8 and so on up to 56, which is 14 more, and at tick 60 the final
     * type is applied.
     */
    private static final int MORPH_ROLL_TICKS = 60;
    private static final int MORPH_ROLL_INTERVAL = 4;
    /**
     * Candidates for throwWitchPotion, which picks one uniformly at random on each throw.
     */
    private static final class_1842[] WITCH_THROW_POTIONS = new class_1842[] {
        class_1847.field_9004,
        class_1847.field_8982,
        class_1847.field_8996,
        class_1847.field_8975
    };

    /**
     * Raised by getMobFromCommand when the id is not in the registry; the exception below covers
     * ids that exist but fail isValidMorphType.
     */
    private static final DynamicCommandExceptionType UNKNOWN_MOB_EXCEPTION =
        new DynamicCommandExceptionType(mob -> class_2561.method_43470("Unknown mob: " + mob));

    private static final DynamicCommandExceptionType UNSUPPORTED_MOB_EXCEPTION =
        new DynamicCommandExceptionType(mob -> class_2561.method_43470("That entity is not a supported mob morph: " + mob));

    static {
        // Default cooldowns in seconds; getCooldownTicks multiplies by 20, so the warden value of
        // 30 becomes 600 ticks and the skeleton value of 3 becomes 60.
        COOLDOWN_SECONDS.put(ABILITY_WITCH, 5);
        COOLDOWN_SECONDS.put(ABILITY_DRAGON, 5);
        COOLDOWN_SECONDS.put(ABILITY_LLAMA, 5);
        COOLDOWN_SECONDS.put(ABILITY_ENDERMAN, 5);
        COOLDOWN_SECONDS.put(ABILITY_WARDEN, 30);
        COOLDOWN_SECONDS.put(ABILITY_WITHER, 10);
        COOLDOWN_SECONDS.put(ABILITY_BLAZE, 5);
        COOLDOWN_SECONDS.put(ABILITY_GHAST, 5);
        COOLDOWN_SECONDS.put(ABILITY_GOAT, 5);
        COOLDOWN_SECONDS.put(ABILITY_EVOKER, 30);
        COOLDOWN_SECONDS.put(ABILITY_RAVAGER, 10);
        COOLDOWN_SECONDS.put(ABILITY_SKELETON, 3);
        COOLDOWN_SECONDS.put(ABILITY_PUFFERFISH, 60);
    }

    @Override
    public void onInitialize() {
        // When alive is false the player died, so a fresh roll starts and the old morph is
        // dropped; any other respawn writes the old player's stored morph under the new player's
        // UUID and sends it to everyone again.
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            if (!alive) {
                startMorphRoll(newPlayer);
                return;
            }

            MorphState state = getState(newPlayer.method_5682());
            state.getMorph(oldPlayer.method_5667()).ifPresent(type -> {
                state.setMorph(newPlayer.method_5667(), type);
                syncMorphToEveryone(newPlayer, type);
            });
        });

        // The joining player is sent the stored morph of each player the lookup returns, so forms
        // chosen before they joined show up for them, and then the current cooldown config.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            MorphState state = getState(server);
            PlayerLookup.all(server).forEach(player ->
                state.getMorph(player.method_5667()).ifPresent(type -> syncMorph(handler.field_14140, player.method_5667(), type))
            );
            syncCooldownConfig(handler.field_14140);
        });

        // All periodic work, including roll progress and cooldowns, runs at the end of each server
        // tick.
        ServerTickEvents.END_SERVER_TICK.register(this::tickMorphTraits);

        // The ability packet carries no data; the work is queued with server.execute so it runs on
        // the server thread, where the static maps and the world are used.
        ServerPlayNetworking.registerGlobalReceiver(ABILITY_PACKET, (server, player, handler, buf, responseSender) ->
            server.execute(() -> handleMorphAbility(player))
        );

        // Both fields are read here, before the task is queued, in the order the client must write
        // them: the key as a string of at most 64 characters, then an int value.
        ServerPlayNetworking.registerGlobalReceiver(COOLDOWN_CONFIG_PACKET, (server, player, handler, buf, responseSender) -> {
            String ability = buf.method_10800(64);
            int value = buf.method_10816();
            server.execute(() -> {
                // Only a player for whom method_5687(2) is true changes anything; a refused
                // request still reaches the resync below.
                if (player.method_5687(2)) {
                    setMenuValue(ability, value);
                }
                // Every player is resynced after any attempt, so the sender's values match the
                // server's whether or not the change was accepted.
                syncCooldownConfig(server);
            });
        });

        CommandRegistrationCallback.EVENT.register(this::registerCommands);
    }

    /**
     * Registers /morph with three branches: current, open to everyone, reports the caller's morph;
     * reroll and the player plus mob form both require method_9259(2).
     */
    private void registerCommands(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        dispatcher.register(class_2170.method_9247("morph")
            .then(class_2170.method_9247("current")
                .executes(context -> {
                    class_3222 player = context.getSource().method_9207();
                    Optional<class_1299<?>> morph = getState(player.method_5682()).getMorph(player.method_5667());
                    player.method_7353(class_2561.method_43470("Current morph: " + morph.map(RandomMorphMod::prettyEntityName).orElse("none")), false);
                    return 1;
                }))
            .then(class_2170.method_9247("reroll")
                .requires(source -> source.method_9259(2))
                .executes(context -> {
                    // Reroll only affects the command's own player and starts the animated roll
                    // instead of morphing at once.
                    startMorphRoll(context.getSource().method_9207());
                    return 1;
                }))
            .then(class_2170.method_9244("player", class_2186.method_9305())
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("mob", StringArgumentType.greedyString())
                    .executes(context -> {
                        // The mob argument is greedy and takes the rest of the input;
                        // getMobFromCommand adds the minecraft namespace when no colon is present.
                        class_3222 target = class_2186.method_9315(context, "player");
                        class_1299<?> type = getMobFromCommand(context.getSource(), StringArgumentType.getString(context, "mob"));
                        // Setting a morph this way skips the roll but still shows the title,
                        // particles and sound to the target, because announce is true.
                        applyMorph(target, type, true);
                        context.getSource().method_9226(() -> class_2561.method_43470("Set " + target.method_5477().getString() + " to " + prettyEntityName(type) + "."), true);
                        return 1;
                    }))));
    }

    /**
     * Immediate counterpart of startMorphRoll: the random type is chosen and applied in the same
     * call, with no roll.
     */
    private static void morphIntoRandomMob(class_3222 player) {
        List<class_1299<?>> pool = getMorphPool(player.method_51469());

        if (pool.isEmpty()) {
            player.method_7353(class_2561.method_43470("No valid mobs found to morph into."), false);
            return;
        }

        class_1299<?> type = pickRandomMorph(player, pool);
        applyMorph(player, type, true);
    }

    /**
     * The final type is chosen before any visual is shown, so the candidates flashed during the
     * roll never affect the result.
     */
    private static void startMorphRoll(class_3222 player) {
        List<class_1299<?>> pool = getMorphPool(player.method_51469());

        if (pool.isEmpty()) {
            player.method_7353(class_2561.method_43470("No valid mobs found to morph into."), false);
            return;
        }

        // The saved morph does not change until the roll ends, so this pick and every visual pick
        // exclude the previous morph, not the candidate currently on screen.
        class_1299<?> finalType = pickRandomMorph(player, pool);
        // ticksSinceVisual starts at 0 because the first visual is shown a few lines below, in
        // this same call.
        ACTIVE_ROLLS.put(player.method_5667(), new MorphRoll(finalType, MORPH_ROLL_TICKS, 0));
        // The class_5905 packet is sent with (0, 10, 5) here; showMorphTitle later sends (10, 60,
        // 20) for the final name.
        player.field_13987.method_14364(new class_5905(0, 10, 5));
        rollVisual(player, pickRandomMorph(player, pool), 0);
    }

    /**
     * Every per-player entry is cleared first so a new morph never inherits air, size, cooldowns
     * or a pending bee death from the old one; removing the ACTIVE_ROLLS entry also ends a running
     * roll when a command sets a morph.
     */
    private static void applyMorph(class_3222 player, class_1299<?> type, boolean announce) {
        ACTIVE_ROLLS.remove(player.method_5667());
        AQUATIC_AIR.remove(player.method_5667());
        MORPH_SIZES.remove(player.method_5667());
        WITCH_POTION_COOLDOWNS.remove(player.method_5667());
        DRAGON_BREATH_COOLDOWNS.remove(player.method_5667());
        LLAMA_SPIT_COOLDOWNS.remove(player.method_5667());
        ENDERMAN_TELEPORT_COOLDOWNS.remove(player.method_5667());
        WARDEN_SONIC_BOOM_COOLDOWNS.remove(player.method_5667());
        WITHER_SKULL_COOLDOWNS.remove(player.method_5667());
        BLAZE_FIREBALL_COOLDOWNS.remove(player.method_5667());
        GHAST_FIREBALL_COOLDOWNS.remove(player.method_5667());
        GOAT_RAM_COOLDOWNS.remove(player.method_5667());
        EVOKER_FANGS_COOLDOWNS.remove(player.method_5667());
        RAVAGER_RAM_COOLDOWNS.remove(player.method_5667());
        SKELETON_ARROW_COOLDOWNS.remove(player.method_5667());
        PUFFERFISH_PUFF_COOLDOWNS.remove(player.method_5667());
        BEE_STING_DEATH_TICKS.remove(player.method_5667());
        BEE_STING_COOLDOWNS.remove(player.method_5667());

        // A size of 1, 2 or 4 is picked with equal chance; it must be stored before
        // syncMorphToEveryone, because syncMorph reads the size when building the packet.
        if (isVariableSizeMorph(type)) {
            MORPH_SIZES.put(player.method_5667(), List.of(1, 2, 4).get(class_5819.method_43047().method_43048(3)));
        }

        // The type is saved before the attribute change and the sync, so later reads see the new
        // morph; freeFromBlocks runs after method_18382 because it tests the player's current box
        // against the world.
        getState(player.method_5682()).setMorph(player.method_5667(), type);
        applyMorphAttributes(player, type);
        player.method_18382();
        freeFromBlocks(player);
        syncMorphToEveryone(player, type);

        if (announce) {
            showMorphTitle(player, type);

            // Particles and sound are played only for announced morphs, and only when the global
            // toggles are on.
            if (rollParticlesEnabled) {
                player.method_51469().method_14199(class_2398.field_11236, player.method_23317(), player.method_23323(0.5), player.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
                player.method_51469().method_14199(class_2398.field_11203, player.method_23317(), player.method_23323(0.5), player.method_23321(), 40, 0.5, 0.7, 0.5, 0.06);
            }

            if (rollSoundsEnabled) {
                player.method_17356(class_3417.field_14709, class_3419.field_15248, 0.7f, 1.4f);
            }
        }
    }

    /**
     * Builds the pool by scanning the whole entity registry and creating one temporary entity per
     * type through isValidMorphType; tickMorphRolls repeats this scan for every visual.
     */
    private static List<class_1299<?>> getMorphPool(class_3218 world) {
        List<class_1299<?>> pool = new ArrayList<>();

        for (class_1299<?> type : class_7923.field_41177) {
            if (isValidMorphType(type, world)) {
                pool.add(type);
            }
        }

        return pool;
    }

    /**
     * A type passes when method_5896 is true, it is not field_6097 or field_6131, and its instance
     * is a class_1308 but not a class_1657; the dragon-breath type field_6116 passes even if its
     * instance is not a class_1308.
     */
    private static boolean isValidMorphType(class_1299<?> type, class_3218 world) {
        if (type == class_1299.field_6097 || type == class_1299.field_6131 || !type.method_5896()) {
            return false;
        }

        // A throwaway instance is created only to inspect its class.
        class_1297 entity = type.method_5883(world);
        // A null instance fails both instanceof tests, so a type method_5883 cannot create is
        // rejected, except field_6116, for which the result is then true.
        boolean valid = (entity instanceof class_1308 || type == class_1299.field_6116)
            && !(entity instanceof class_1657);

        if (entity != null) {
            // The temporary instance is discarded right after the check.
            entity.method_31472();
        }

        return valid;
    }

    /**
     * Removes the player's stored morph from the choices so a new pick differs from it, unless
     * that type is the whole pool: with 3 types including the current one, 2 remain; with only the
     * current type, it is kept; if the current type is not in the pool, remove changes nothing.
     */
    private static class_1299<?> pickRandomMorph(class_3222 player, List<class_1299<?>> pool) {
        class_1299<?> current = getState(player.method_5682()).getMorph(player.method_5667()).orElse(null);
        List<class_1299<?>> choices = new ArrayList<>(pool);

        if (current != null && choices.size() > 1) {
            choices.remove(current);
        }

        // Uniform pick over the remaining choices; the list is never empty here, since both
        // callers return early on an empty pool and at most one element is removed from a list of
        // two or more.
        return choices.get(class_5819.method_43047().method_43048(choices.size()));
    }

    private static void syncMorphToEveryone(class_3222 player, class_1299<?> type) {
        for (class_3222 viewer : PlayerLookup.all(player.method_5682())) {
            syncMorph(viewer, player.method_5667(), type);
        }
    }

    /**
     * Packet layout, which the receiving client must read in the same order: the player's UUID,
     * the registry id of the type, then the size from getStoredMorphSize, which is 0 for
     * fixed-size types.
     */
    private static void syncMorph(class_3222 viewer, UUID playerUuid, class_1299<?> type) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10797(playerUuid);
        buf.method_10812(class_7923.field_41177.method_10221(type));
        buf.method_10804(getStoredMorphSize(playerUuid, type));
        ServerPlayNetworking.send(viewer, MORPH_SYNC_PACKET, buf);
    }

    /**
     * Sends the config to every online player; used after any attempt to change a value.
     */
    private static void syncCooldownConfig(MinecraftServer server) {
        for (class_3222 player : PlayerLookup.all(server)) {
            syncCooldownConfig(player);
        }
    }

    /**
     * Layout: the entry count, then each key and its seconds in LinkedHashMap order, then the four
     * toggles in the fixed order particles, roll sounds, hard mode, friendly mobs.
     */
    private static void syncCooldownConfig(class_3222 player) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10804(COOLDOWN_SECONDS.size());

        for (Map.Entry<String, Integer> entry : COOLDOWN_SECONDS.entrySet()) {
            buf.method_10814(entry.getKey());
            buf.method_10804(entry.getValue());
        }

        buf.writeBoolean(rollParticlesEnabled);
        buf.writeBoolean(rollSoundsEnabled);
        buf.writeBoolean(hardModeEnabled);
        buf.writeBoolean(friendlyMobsEnabled);
        ServerPlayNetworking.send(player, COOLDOWN_SYNC_PACKET, buf);
    }

    public static String entityName(class_1299<?> type) {
        return class_7923.field_41177.method_10221(type).toString();
    }

    /**
     * Title-cases the id path and drops the namespace: cave_spider becomes Cave Spider, and the
     * empty piece that split leaves from a doubled underscore is skipped, so a__b gives A B.
     */
    public static String prettyEntityName(class_1299<?> type) {
        String path = class_7923.field_41177.method_10221(type).method_12832();
        String[] parts = path.split("_");
        StringBuilder name = new StringBuilder();

        for (String part : parts) {
            if (part.isEmpty()) {
                continue;
            }

            if (!name.isEmpty()) {
                name.append(' ');
            }

            name.append(Character.toUpperCase(part.charAt(0)))
                .append(part.substring(1));
        }

        return name.toString();
    }

    /**
     * Returns a copy, so changes made to the result do not touch COOLDOWN_SECONDS; its order
     * matches the sync packet.
     */
    public static Map<String, Integer> getCooldownSecondsSnapshot() {
        return new LinkedHashMap<>(COOLDOWN_SECONDS);
    }

    /**
     * Keys without a label, such as the setting keys, come back unchanged.
     */
    public static String cooldownDisplayName(String ability) {
        return switch (ability) {
            case ABILITY_WITCH -> "Witch Potion";
            case ABILITY_DRAGON -> "Dragon Breath";
            case ABILITY_LLAMA -> "Llama Spit";
            case ABILITY_ENDERMAN -> "Enderman Teleport";
            case ABILITY_WARDEN -> "Sonic Boom";
            case ABILITY_WITHER -> "Wither Skull";
            case ABILITY_BLAZE -> "Blaze Fireball";
            case ABILITY_GHAST -> "Ghast Fireball";
            case ABILITY_GOAT -> "Goat Ram";
            case ABILITY_EVOKER -> "Evoker Fangs";
            case ABILITY_RAVAGER -> "Ravager Ram";
            case ABILITY_SKELETON -> "Skeleton Arrow";
            case ABILITY_PUFFERFISH -> "Puffer Puff";
            default -> ability;
        };
    }

    /**
     * Converts seconds to ticks at 20 per second; an unknown key falls back to 5 seconds, which is
     * 100 ticks.
     */
    private static int getCooldownTicks(String ability) {
        return COOLDOWN_SECONDS.getOrDefault(ability, 5) * 20;
    }

    /**
     * Setting keys are checked first; any other key is handed to setCooldownSeconds, which ignores
     * keys it does not know.
     */
    private static void setMenuValue(String key, int value) {
        if (key.equals(SETTING_PARTICLES)) {
            rollParticlesEnabled = value != 0;
        } else if (key.equals(SETTING_ROLL_SOUNDS)) {
            rollSoundsEnabled = value != 0;
        } else if (key.equals(SETTING_HARD_MODE)) {
            hardModeEnabled = value != 0;
        } else if (key.equals(SETTING_FRIENDLY_MOBS)) {
            friendlyMobsEnabled = value != 0;
        } else {
            setCooldownSeconds(key, value);
        }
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
     * Out-of-range input is clamped into 0 to 90 seconds, so 200 is stored as 90, and running
     * cooldowns are trimmed at once: lowering the warden to 10 seconds cuts a remaining 600-tick
     * cooldown to 200 ticks.
     */
    private static void setCooldownSeconds(String ability, int seconds) {
        if (!COOLDOWN_SECONDS.containsKey(ability)) {
            return;
        }

        int clampedSeconds = Math.max(MIN_COOLDOWN_SECONDS, Math.min(MAX_COOLDOWN_SECONDS, seconds));
        COOLDOWN_SECONDS.put(ability, clampedSeconds);
        trimActiveCooldowns(ability, clampedSeconds * 20);
    }

    /**
     * Each ability key selects its live cooldown map; the bee sting map has no key, so it is never
     * trimmed.
     */
    private static void trimActiveCooldowns(String ability, int maxTicks) {
        Map<UUID, Integer> cooldowns = switch (ability) {
            case ABILITY_WITCH -> WITCH_POTION_COOLDOWNS;
            case ABILITY_DRAGON -> DRAGON_BREATH_COOLDOWNS;
            case ABILITY_LLAMA -> LLAMA_SPIT_COOLDOWNS;
            case ABILITY_ENDERMAN -> ENDERMAN_TELEPORT_COOLDOWNS;
            case ABILITY_WARDEN -> WARDEN_SONIC_BOOM_COOLDOWNS;
            case ABILITY_WITHER -> WITHER_SKULL_COOLDOWNS;
            case ABILITY_BLAZE -> BLAZE_FIREBALL_COOLDOWNS;
            case ABILITY_GHAST -> GHAST_FIREBALL_COOLDOWNS;
            case ABILITY_GOAT -> GOAT_RAM_COOLDOWNS;
            case ABILITY_EVOKER -> EVOKER_FANGS_COOLDOWNS;
            case ABILITY_RAVAGER -> RAVAGER_RAM_COOLDOWNS;
            case ABILITY_SKELETON -> SKELETON_ARROW_COOLDOWNS;
            case ABILITY_PUFFERFISH -> PUFFERFISH_PUFF_COOLDOWNS;
            default -> null;
        };

        if (cooldowns == null) {
            return;
        }

        // A limit of 0 clears the map so the ability is ready at once; otherwise min keeps the
        // smaller value, so raising the limit leaves running cooldowns unchanged.
        if (maxTicks <= 0) {
            cooldowns.clear();
        } else {
            cooldowns.replaceAll((uuid, ticks) -> Math.min(ticks, maxTicks));
        }
    }

    /**
     * Turns the command text into a registered type that is allowed as a morph, checking the same
     * rules as the random pool; a colon means the text gives its own namespace, otherwise
     * minecraft is used.
     */
    private static class_1299<?> getMobFromCommand(class_2168 source, String rawMob) throws CommandSyntaxException {
        class_2960 id = rawMob.contains(":")
            ? new class_2960(rawMob)
            : new class_2960("minecraft", rawMob);

        if (!class_7923.field_41177.method_10250(id)) {
            throw UNKNOWN_MOB_EXCEPTION.create(rawMob);
        }

        class_1299<?> type = class_7923.field_41177.method_10223(id);

        if (!isValidMorphType(type, source.method_9225())) {
            throw UNSUPPORTED_MOB_EXCEPTION.create(rawMob);
        }

        return type;
    }

    /**
     * Always uses the storage of the same world, with MorphState::fromNbt to load existing data
     * and MorphState::new when there is none.
     */
    private static MorphState getState(MinecraftServer server) {
        return server.method_30002().method_17983()
            .method_17924(MorphState::fromNbt, MorphState::new, STATE_ID);
    }

    /**
     * Usable on either side: when method_8608 on the player's world is true the answer comes from
     * the client mirror, otherwise from saved state; a player with no server reference gets an
     * empty result.
     */
    public static Optional<class_1299<?>> getMorph(class_1657 player) {
        if (player.method_37908().method_8608()) {
            return getClientMorph(player.method_5667());
        }

        if (player.method_5682() == null) {
            return Optional.empty();
        }

        return getState(player.method_5682()).getMorph(player.method_5667());
    }

    /**
     * The two-argument form drops any stored size, so a variable-size morph then falls back to
     * size 2 in getStoredMorphSize.
     */
    public static void setClientMorph(UUID playerUuid, class_2960 entityId) {
            CLIENT_MORPHS.put(playerUuid, entityId);
            CLIENT_MORPH_SIZES.remove(playerUuid);
    }

    /**
     * A size of 0 or less, as sent for fixed-size types, removes the size entry instead of storing
     * it.
     */
    public static void setClientMorph(UUID playerUuid, class_2960 entityId, int size) {
            CLIENT_MORPHS.put(playerUuid, entityId);

            if (size > 0) {
                    CLIENT_MORPH_SIZES.put(playerUuid, size);
            } else {
                    CLIENT_MORPH_SIZES.remove(playerUuid);
            }
    }

    /**
     * Same lookup as MorphState.getMorph, but over the client mirror.
     */
    public static Optional<class_1299<?>> getClientMorph(UUID playerUuid) {
        class_2960 id = CLIENT_MORPHS.get(playerUuid);
        return id == null || !class_7923.field_41177.method_10250(id)
            ? Optional.empty()
            : Optional.of(class_7923.field_41177.method_10223(id));
    }

    public static class_4048 getMorphDimensions(class_1657 player, class_1299<?> morph) {
            return getMorphDimensions(player, morph, player.method_18376());
    }

    /**
     * Variable-size morphs get a square box of 0.51000005 per size step, so sizes 1, 2 and 4 give
     * about 0.51, 1.02 and 2.04; in pose field_18081 the height is cut to 83% but not below 0.6,
     * so a 1.8 box becomes about 1.49 and a 0.51 box becomes 0.6.
     */
    public static class_4048 getMorphDimensions(class_1657 player, class_1299<?> morph, class_4050 pose) {
            class_4048 baseDimensions;

            if (isVariableSizeMorph(morph)) {
                    int size = getStoredMorphSize(player.method_5667(), morph);
                    float dimension = 0.51000005f * size;
                    baseDimensions = class_4048.method_18385(dimension, dimension);
            } else {
                    baseDimensions = morph.method_18386();
            }

            if (pose == class_4050.field_18081) {
                    return class_4048.method_18384(baseDimensions.field_18067, Math.max(0.6f, baseDimensions.field_18068 * 0.83f));
            }

            return baseDimensions;
    }

    /**
     * The two types that get a random size in applyMorph and a computed box in getMorphDimensions.
     */
    private static boolean isVariableSizeMorph(class_1299<?> morph) {
            return morph == class_1299.field_6069 || morph == class_1299.field_6102;
    }

    /**
     * Fixed-size types return 0, which is what syncMorph sends for them.
     */
    private static int getStoredMorphSize(UUID playerUuid, class_1299<?> morph) {
            if (!isVariableSizeMorph(morph)) {
                    return 0;
            }

            // The server map is checked before the client mirror; no entry gives the default 2,
            // and a stored value below 1 is raised to 1.
            Integer size = MORPH_SIZES.get(playerUuid);

            if (size == null) {
                    size = CLIENT_MORPH_SIZES.get(playerUuid);
            }

            return size == null ? 2 : Math.max(1, size);
    }

    /**
     * Rolls and cooldowns advance once per tick for all players before any trait runs.
     */
    private void tickMorphTraits(MinecraftServer server) {
        tickMorphRolls(server);
        tickCooldowns();

        for (class_3222 player : PlayerLookup.all(server)) {
            class_1299<?> morph = getState(server).getMorph(player.method_5667()).orElse(null);

            // Traits are skipped for players with no morph, a running roll, or method_7325 or
            // method_7337 true, so the flight flag set by tickFlyingMorph is left alone for those
            // players.
            if (morph == null || ACTIVE_ROLLS.containsKey(player.method_5667()) || player.method_7325() || player.method_7337()) {
                continue;
            }

            class_3218 world = player.method_51469();
            tickSunBurn(player, morph, world);
            tickAquaticBreathing(player, morph, world);
            tickSpiderClimb(player, morph);
            tickChickenFall(player, morph);
            tickFlyingMorph(player, morph);
            tickEndermanWaterDamage(player, morph);
            tickCatScaresCreepers(player, morph, world);
            tickFriendlyMobs(player, morph, world);
            tickSnowGolemTrail(player, morph, world);
            tickBeeSting(player, morph);

            // Every 10 ticks of the player's field_6012 counter the player is nudged out of any
            // blocks the morph's box overlaps.
            if (player.field_6012 % 10 == 0) {
                freeFromBlocks(player);
            }
        }
    }

    /**
     * Loops over a copy because applyMorph removes entries from ACTIVE_ROLLS during the loop;
     * removing finished entries waits until after the loop for the same reason.
     */
    private static void tickMorphRolls(MinecraftServer server) {
        if (ACTIVE_ROLLS.isEmpty()) {
            return;
        }

        List<UUID> finished = new ArrayList<>();

        for (Map.Entry<UUID, MorphRoll> entry : new ArrayList<>(ACTIVE_ROLLS.entrySet())) {
            class_3222 player = server.method_3760().method_14602(entry.getKey());

            // A player the server can no longer find by UUID loses the roll: the entry is dropped
            // and no morph is applied.
            if (player == null) {
                finished.add(entry.getKey());
                continue;
            }

            MorphRoll roll = entry.getValue();
            // Counting down before the check means a roll started with 60 ends on the 60th tick
            // after startMorphRoll.
            roll.ticksLeft--;
            roll.ticksSinceVisual++;

            if (roll.ticksLeft <= 0) {
                applyMorph(player, roll.finalType, true);
                finished.add(entry.getKey());
                continue;
            }

            // The elapsed tick count passed on raises the pitch of the roll sound as the roll goes
            // on.
            if (roll.ticksSinceVisual >= MORPH_ROLL_INTERVAL) {
                roll.ticksSinceVisual = 0;
                List<class_1299<?>> pool = getMorphPool(player.method_51469());
                // With an empty pool the final type is shown instead, so a visual still appears.
                class_1299<?> visual = pool.isEmpty() ? roll.finalType : pickRandomMorph(player, pool);
                rollVisual(player, visual, MORPH_ROLL_TICKS - roll.ticksLeft);
            }
        }

        finished.forEach(ACTIVE_ROLLS::remove);
    }

    /**
     * Bee death ticks are only decremented, so the entry stays until tickBeeSting or applyMorph
     * removes it and the kill check there keeps seeing it.
     */
    private static void tickCooldowns() {
        tickCooldownMap(WITCH_POTION_COOLDOWNS);
        tickCooldownMap(DRAGON_BREATH_COOLDOWNS);
        tickCooldownMap(LLAMA_SPIT_COOLDOWNS);
        tickCooldownMap(ENDERMAN_TELEPORT_COOLDOWNS);
        tickCooldownMap(WARDEN_SONIC_BOOM_COOLDOWNS);
        tickCooldownMap(WITHER_SKULL_COOLDOWNS);
        tickCooldownMap(BLAZE_FIREBALL_COOLDOWNS);
        tickCooldownMap(GHAST_FIREBALL_COOLDOWNS);
        tickCooldownMap(GOAT_RAM_COOLDOWNS);
        tickCooldownMap(EVOKER_FANGS_COOLDOWNS);
        tickCooldownMap(RAVAGER_RAM_COOLDOWNS);
        tickCooldownMap(SKELETON_ARROW_COOLDOWNS);
        tickCooldownMap(PUFFERFISH_PUFF_COOLDOWNS);
        tickCooldownMap(BEE_STING_COOLDOWNS);
        BEE_STING_DEATH_TICKS.replaceAll((uuid, ticks) -> ticks - 1);
    }

    /**
     * An entry at 1 becomes 0 and is removed in the same tick, so a 100-tick cooldown blocks the
     * ability for exactly 100 ticks.
     */
    private static void tickCooldownMap(Map<UUID, Integer> cooldowns) {
        cooldowns.replaceAll((uuid, ticks) -> ticks - 1);
        cooldowns.entrySet().removeIf(entry -> entry.getValue() <= 0);
    }

    /**
     * Only types listed in isUndeadMorph burn; the player is set on fire for 8 each qualifying
     * tick when method_8530 and method_8311 are true and method_5637 is false.
     */
    private static void tickSunBurn(class_3222 player, class_1299<?> morph, class_3218 world) {
        if (!isUndeadMorph(morph)) {
            return;
        }

        // Instances of class_1547 burn with no further test; other undead morphs also need
        // method_22339 at the player's block to be above 11.
        boolean skeletonLike = isMorphInstance(morph, world, class_1547.class);

        if (world.method_8530()
            && world.method_8311(player.method_24515())
            && !player.method_5637()
            && (skeletonLike || world.method_22339(player.method_24515()) > 11)) {
            player.method_5639(8);
        }
    }

    /**
     * Any non-aquatic morph has its tracked air removed, so becoming aquatic again starts from
     * full air.
     */
    private static void tickAquaticBreathing(class_3222 player, class_1299<?> morph, class_3218 world) {
        if (!isAquaticMorph(morph, world)) {
            AQUATIC_AIR.remove(player.method_5667());
            return;
        }

        // In water the player's air is set to the maximum and the tracked value reset, so a dive
        // refills it at once.
        if (player.method_5799()) {
            player.method_5855(player.method_5748());
            AQUATIC_AIR.put(player.method_5667(), player.method_5748());
            return;
        }

        // Out of water the tracked air starts at the maximum and drops by one per tick; the player
        // sees it clamped at 0 while the tracked value keeps falling below zero.
        int air = AQUATIC_AIR.getOrDefault(player.method_5667(), player.method_5748()) - 1;
        AQUATIC_AIR.put(player.method_5667(), air);
        player.method_5855(Math.max(0, air));

        // Once air is 0 or less, 2 damage is dealt each time field_6012 is a multiple of 20; with
        // a maximum of M, damage starts M ticks after leaving water.
        if (air <= 0 && player.field_6012 % 20 == 0) {
            player.method_5643(player.method_48923().method_48834(), 2.0f);
        }
    }

    /**
     * Two types get this: while field_5976 is true, vertical speed is replaced by 0.2 and
     * field_6017 is zeroed, which lifts the player up at a steady rate.
     */
    private static void tickSpiderClimb(class_3222 player, class_1299<?> morph) {
        if ((morph == class_1299.field_6079 || morph == class_1299.field_6084) && player.field_5976) {
            class_243 velocity = player.method_18798();
            player.method_18800(velocity.field_1352, 0.2, velocity.field_1350);
            player.field_6037 = true;
            player.field_6017 = 0.0f;
        }
    }

    /**
     * While off the ground and out of water, downward speed is scaled by 0.6 each tick, so a fall
     * of -1.0 becomes -0.6, and field_6017 is zeroed.
     */
    private static void tickChickenFall(class_3222 player, class_1299<?> morph) {
        if (morph == class_1299.field_6132 && !player.method_24828() && !player.method_5799()) {
            class_243 velocity = player.method_18798();
            if (velocity.field_1351 < 0.0) {
                player.method_18800(velocity.field_1352, velocity.field_1351 * 0.6, velocity.field_1350);
                player.field_6037 = true;
            }
            if (morph != class_1299.field_6059) {
                player.field_6017 = 0.0f;
            }
        }
    }

    /**
     * Morphs not in isFlyingMorph have field_7478 and field_7479 cleared, and method_7355 sends
     * the change; method_7337 and method_7325 leave them untouched.
     */
    private static void tickFlyingMorph(class_3222 player, class_1299<?> morph) {
        if (!isFlyingMorph(morph)) {
            if (!player.method_7337() && !player.method_7325() && player.method_31549().field_7478) {
                player.method_31549().field_7478 = false;
                player.method_31549().field_7479 = false;
                player.method_7355();
            }
            return;
        }

        // The flag is set and sent only when it is not already on, which avoids a packet every
        // tick; field_6017 is zeroed every tick regardless.
        if (!player.method_31549().field_7478) {
            player.method_31549().field_7478 = true;
            player.method_7355();
        }

        player.field_6017 = 0.0f;
    }

    /**
     * While in water, every 10 ticks of field_6012 the morph takes 2 damage and then attempts a
     * teleport that rejects spots touching fluid; if no spot is found nothing is shown.
     */
    private static void tickEndermanWaterDamage(class_3222 player, class_1299<?> morph) {
        if (morph != class_1299.field_6091) {
            return;
        }

        if (player.method_5799()) {
            if (player.field_6012 % 10 == 0) {
                player.method_5643(player.method_48923().method_48824(), 2.0f);
                teleportEndermanAwayFromWater(player);
            }
        }
    }

    /**
     * Two types repel class_1548 entities within 8 blocks of the player's box: each tick their
     * target is cleared and they get a horizontal push of 0.18 away from the player plus 0.05
     * upward.
     */
    private static void tickCatScaresCreepers(class_3222 player, class_1299<?> morph, class_3218 world) {
        if (morph != class_1299.field_16281 && morph != class_1299.field_6081) {
            return;
        }

        for (class_1548 creeper : world.method_8390(
            class_1548.class,
            player.method_5829().method_1014(8.0),
            class_1297::method_5805
        )) {
            creeper.method_5980(null);

            class_243 away = creeper.method_19538().method_1020(player.method_19538());
            // The push is skipped when the two positions almost coincide, since the direction
            // would then be close to zero length.
            if (away.method_1027() > 0.001) {
                class_243 push = away.method_1029().method_1021(0.18);
                creeper.method_5762(push.field_1352, 0.05, push.field_1350);
                creeper.field_6037 = true;
            }
        }
    }

    /**
     * Runs only with friendly mobs on; mobs within 24 blocks that isFriendlyToMorph accepts lose
     * their target, but only if that target is this player.
     */
    private static void tickFriendlyMobs(class_3222 player, class_1299<?> morph, class_3218 world) {
        if (!friendlyMobsEnabled) {
            return;
        }

        for (class_1308 mob : world.method_8390(
            class_1308.class,
            player.method_5829().method_1014(24.0),
            mob -> isFriendlyToMorph(player, morph, mob)
        )) {
            if (mob.method_5968() == player) {
                mob.method_5980(null);
            }
        }
    }

    /**
     * Only while on the ground and moving with squared speed of at least 0.0001; the player's
     * block and its four horizontal neighbours are each checked.
     */
    private static void tickSnowGolemTrail(class_3222 player, class_1299<?> morph, class_3218 world) {
        if (morph != class_1299.field_6047 || !player.method_24828() || player.method_18798().method_37268() < 0.0001) {
            return;
        }

        class_2338 pos = player.method_24515();

        for (class_2338 target : List.of(
            pos,
            pos.method_10095(),
            pos.method_10072(),
            pos.method_10078(),
            pos.method_10067()
        )) {
            class_2338 snowPos = target.method_10074();
            // A spot gets field_10477 only when it is empty, that state can be placed there, and
            // the block below has a solid top face.
            if (world.method_8320(target).method_26215()
                && class_2246.field_10477.method_9564().method_26184(world, target)
                && world.method_8320(snowPos).method_26206(world, snowPos, class_2350.field_11036)) {
                world.method_8501(target, class_2246.field_10477.method_9564());
            }
        }
    }

    /**
     * Any other morph clears both bee entries, so switching away cancels a pending death.
     */
    private static void tickBeeSting(class_3222 player, class_1299<?> morph) {
        if (morph != class_1299.field_20346) {
            BEE_STING_DEATH_TICKS.remove(player.method_5667());
            BEE_STING_COOLDOWNS.remove(player.method_5667());
            return;
        }

        Integer deathTicks = BEE_STING_DEATH_TICKS.get(player.method_5667());
        if (deathTicks != null) {
            // The kill uses Float.MAX_VALUE damage and repeats each tick until the player is dead;
            // a bee that has stung never stings again in this morph, because of the return below.
            if (deathTicks <= 1) {
                player.method_5643(player.method_48923().method_48830(), Float.MAX_VALUE);
            }
            return;
        }

        if (BEE_STING_DEATH_TICKS.containsKey(player.method_5667()) || BEE_STING_COOLDOWNS.containsKey(player.method_5667())) {
            return;
        }

        // Only the first mob touched gets stung.
        for (class_1308 target : player.method_37908().method_8390(
            class_1308.class,
            player.method_5829().method_1014(0.35),
            class_1309::method_5805
        )) {
            target.method_5643(player.method_48923().method_48802(player), 2.0f);
            target.method_6092(new class_1293(class_1294.field_5899, 200, 0));
            player.method_17356(class_3417.field_20606, class_3419.field_15248, 1.0f, 1.0f);
            BEE_STING_DEATH_TICKS.put(player.method_5667(), 20 * 120);
            BEE_STING_COOLDOWNS.put(player.method_5667(), 20);
            return;
        }
    }

    /**
     * Dispatches on the stored morph; most types use a cooldown, but field_6046 and field_6051
     * explode with none, field_6109 teleports with none, horse types leap freely, and every other
     * morph, or none, gets the no-ability message.
     */
    private static void handleMorphAbility(class_3222 player) {
        class_1299<?> morph = getState(player.method_5682()).getMorph(player.method_5667()).orElse(null);

        if (morph == class_1299.field_6145) {
            useCooldownAbility(player, WITCH_POTION_COOLDOWNS, getCooldownTicks(ABILITY_WITCH), "Witch potion", () -> throwWitchPotion(player));
        } else if (morph == class_1299.field_6116) {
            useCooldownAbility(player, DRAGON_BREATH_COOLDOWNS, getCooldownTicks(ABILITY_DRAGON), "Dragon breath", () -> shootDragonBreath(player));
        } else if (morph == class_1299.field_6074 || morph == class_1299.field_17714) {
            useCooldownAbility(player, LLAMA_SPIT_COOLDOWNS, getCooldownTicks(ABILITY_LLAMA), "Llama spit", () -> spitLlamaSpit(player));
        } else if (morph == class_1299.field_6091) {
            useCooldownAbility(player, ENDERMAN_TELEPORT_COOLDOWNS, getCooldownTicks(ABILITY_ENDERMAN), "Enderman teleport", () -> teleportEnderman(player));
        } else if (morph == class_1299.field_38095) {
            useCooldownAbility(player, WARDEN_SONIC_BOOM_COOLDOWNS, getCooldownTicks(ABILITY_WARDEN), "Sonic boom", () -> sonicBoom(player));
        } else if (morph == class_1299.field_6119) {
            useCooldownAbility(player, WITHER_SKULL_COOLDOWNS, getCooldownTicks(ABILITY_WITHER), "Wither skull", () -> shootWitherSkull(player));
        } else if (morph == class_1299.field_6099) {
            useCooldownAbility(player, BLAZE_FIREBALL_COOLDOWNS, getCooldownTicks(ABILITY_BLAZE), "Blaze fireball", () -> shootBlazeFireball(player));
        } else if (morph == class_1299.field_6107) {
            useCooldownAbility(player, GHAST_FIREBALL_COOLDOWNS, getCooldownTicks(ABILITY_GHAST), "Ghast fireball", () -> shootGhastFireball(player));
        } else if (morph == class_1299.field_6046) {
            explodeCreeper(player);
        } else if (morph == class_1299.field_6051) {
            explodeCreeper(player);
        } else if (morph == class_1299.field_30052) {
            useCooldownAbility(player, GOAT_RAM_COOLDOWNS, getCooldownTicks(ABILITY_GOAT), "Goat ram", () -> ramGoat(player));
        } else if (morph == class_1299.field_6090) {
            useCooldownAbility(player, EVOKER_FANGS_COOLDOWNS, getCooldownTicks(ABILITY_EVOKER), "Evoker fangs", () -> summonEvokerFangs(player));
        } else if (morph == class_1299.field_6134) {
            useCooldownAbility(player, RAVAGER_RAM_COOLDOWNS, getCooldownTicks(ABILITY_RAVAGER), "Ravager ram", () -> ramRavager(player));
        } else if (morph == class_1299.field_6109) {
            teleportEnderman(player);
        } else if (morph == class_1299.field_6137 || morph == class_1299.field_6098 || morph == class_1299.field_6076) {
            useCooldownAbility(player, SKELETON_ARROW_COOLDOWNS, getCooldownTicks(ABILITY_SKELETON), "Skeleton arrow", () -> shootSkeletonArrow(player));
        } else if (morph == class_1299.field_6062) {
            useCooldownAbility(player, PUFFERFISH_PUFF_COOLDOWNS, getCooldownTicks(ABILITY_PUFFERFISH), "Puffer puff", () -> puffPufferfish(player));
        } else if (isHorseMorph(morph)) {
            horseLeap(player);
        } else {
            player.method_7353(class_2561.method_43470("This morph does not have an ability."), true);
        }
    }

    /**
     * The message rounds remaining ticks up to whole seconds: 21 ticks shows 2s and 20 shows 1s.
     */
    private static void useCooldownAbility(class_3222 player, Map<UUID, Integer> cooldowns, int maxCooldown, String abilityName, Runnable ability) {
        int cooldown = cooldowns.getOrDefault(player.method_5667(), 0);

        if (cooldown > 0) {
            int seconds = (int) Math.ceil(cooldown / 20.0);
            player.method_7353(class_2561.method_43470(abilityName + " ready in " + seconds + "s."), true);
            return;
        }

        // The cooldown starts after the ability runs, even if the ability did nothing; a
        // configured 0 stores nothing, so the ability can be used every time.
        ability.run();

        if (maxCooldown > 0) {
            cooldowns.put(player.method_5667(), maxCooldown);
        }
    }

    /**
     * Fills a field_8436 stack with a random potion from the list and throws it with a pitch 20
     * below the player's, speed 0.75 and spread 8.
     */
    private static void throwWitchPotion(class_3222 player) {
        class_1842 potion = WITCH_THROW_POTIONS[class_5819.method_43047().method_43048(WITCH_THROW_POTIONS.length)];
        class_1799 stack = new class_1799(class_1802.field_8436);
        class_1844.method_8061(stack, potion);

        class_1686 potionEntity = new class_1686(player.method_37908(), player);
        potionEntity.method_16940(stack);
        potionEntity.method_36457(player.method_36455() - 20.0f);
        potionEntity.method_24919(player, player.method_36455(), player.method_36454(), -20.0f, 0.75f, 8.0f);
        player.method_37908().method_8649(potionEntity);
        // The pitch varies randomly between 0.8 and 1.2.
        player.method_17356(class_3417.field_15067, class_3419.field_15248, 1.0f, 0.8f + class_5819.method_43047().method_43057() * 0.4f);
    }

    /**
     * Each fireball takes the look vector as its direction and is placed ahead of the player by a
     * factor (2.0 here, 1.4 for the skull, 1.2 for the blaze) and a little below method_23320;
     * only x and z are offset, so a steep aim places it nearer the player.
     */
    private static void shootDragonBreath(class_3222 player) {
        class_243 direction = player.method_5828(1.0f);
        class_1670 fireball = new class_1670(player.method_37908(), player, direction.field_1352, direction.field_1351, direction.field_1350);
        fireball.method_5814(player.method_23317() + direction.field_1352 * 2.0, player.method_23320() - 0.3, player.method_23321() + direction.field_1350 * 2.0);
        player.method_37908().method_8649(fireball);
        player.method_17356(class_3417.field_14934, class_3419.field_15248, 1.0f, 1.0f);
    }

    private static void shootWitherSkull(class_3222 player) {
        class_243 direction = player.method_5828(1.0f);
        class_1687 skull = new class_1687(player.method_37908(), player, direction.field_1352, direction.field_1351, direction.field_1350);
        skull.method_5814(player.method_23317() + direction.field_1352 * 1.4, player.method_23320() - 0.15, player.method_23321() + direction.field_1350 * 1.4);
        player.method_37908().method_8649(skull);
        player.method_17356(class_3417.field_14588, class_3419.field_15248, 1.0f, 1.0f);
    }

    private static void shootBlazeFireball(class_3222 player) {
        class_243 direction = player.method_5828(1.0f);
        class_1677 fireball = new class_1677(player.method_37908(), player, direction.field_1352, direction.field_1351, direction.field_1350);
        fireball.method_5814(player.method_23317() + direction.field_1352 * 1.2, player.method_23320() - 0.2, player.method_23321() + direction.field_1350 * 1.2);
        player.method_37908().method_8649(fireball);
        player.method_17356(class_3417.field_14970, class_3419.field_15248, 1.0f, 1.0f);
    }

    private static void shootGhastFireball(class_3222 player) {
        class_243 direction = player.method_5828(1.0f);
        class_1674 fireball = new class_1674(player.method_37908(), player, direction.field_1352, direction.field_1351, direction.field_1350, 1);
        fireball.method_5814(player.method_23317() + direction.field_1352 * 2.0, player.method_23320() - 0.3, player.method_23321() + direction.field_1350 * 2.0);
        player.method_37908().method_8649(fireball);
        player.method_17356(class_3417.field_15231, class_3419.field_15248, 1.0f, 1.0f);
    }

    /**
     * The arrow starts at the player's x and z, 0.1 below method_23320, with speed 3.0, spread 1.0
     * and method_7438 set to 3.5.
     */
    private static void shootSkeletonArrow(class_3222 player) {
        class_1667 arrow = new class_1667(player.method_37908(), player);
        arrow.method_5814(player.method_23317(), player.method_23320() - 0.1, player.method_23321());
        arrow.method_24919(player, player.method_36455(), player.method_36454(), 0.0f, 3.0f, 1.0f);
        arrow.method_7438(3.5);
        arrow.field_7572 = class_1665.class_1666.field_7592;
        player.method_37908().method_8649(arrow);
        player.method_17356(class_3417.field_14633, class_3419.field_15248, 1.0f, 1.0f);
    }

    /**
     * Creates an explosion of strength 3.0 at the player's feet with the player as source, then
     * kills the player with Float.MAX_VALUE damage; the respawn that follows starts a new roll.
     */
    private static void explodeCreeper(class_3222 player) {
        player.method_37908().method_8437(player, player.method_23317(), player.method_23318(), player.method_23321(), 3.0f, class_1937.class_7867.field_40890);
        player.method_5643(player.method_48923().method_48830(), Float.MAX_VALUE);
    }

    /**
     * Particles and sound play first; then every living entity within 2.5 blocks of the player's
     * box, except the player, takes 2 damage and a 160-tick effect credited to the player.
     */
    private static void puffPufferfish(class_3222 player) {
        class_3218 world = player.method_51469();
        world.method_14199(class_2398.field_11247, player.method_23317(), player.method_23323(0.5), player.method_23321(), 30, 0.6, 0.4, 0.6, 0.04);
        world.method_14199(class_2398.field_11203, player.method_23317(), player.method_23323(0.5), player.method_23321(), 16, 0.4, 0.25, 0.4, 0.02);
        player.method_17356(class_3417.field_15235, class_3419.field_15248, 1.0f, 1.0f);

        for (class_1309 target : world.method_8390(
            class_1309.class,
            player.method_5829().method_1014(2.5),
            entity -> entity != player && entity.method_5805()
        )) {
            target.method_5643(player.method_48923().method_48812(player), 2.0f);
            target.method_37222(new class_1293(class_1294.field_5899, 160, 0), player);
        }
    }

    /**
     * Dashes the player along the look direction, 1.8 horizontally and 0.25 up; looking straight
     * down leaves almost only the lift.
     */
    private static void ramGoat(class_3222 player) {
        class_243 direction = player.method_5828(1.0f).method_1029();
        player.method_5762(direction.field_1352 * 1.8, 0.25, direction.field_1350 * 1.8);
        player.field_6037 = true;
        player.method_17356(class_3417.field_33439, class_3419.field_15248, 1.0f, 1.0f);

        class_243 start = player.method_33571();
        class_243 end = start.method_1019(direction.method_1021(4.0));

        // The search box is the player's box extended 4 blocks along the look and grown by 1; the
        // segment test below then keeps only entities whose box, grown by 0.5, is crossed by the
        // 4-block line from the eyes.
        for (class_1309 target : player.method_37908().method_8390(
            class_1309.class,
            player.method_5829().method_18804(direction.method_1021(4.0)).method_1014(1.0),
            entity -> entity != player && entity.method_5805()
        )) {
            Optional<class_243> hit = target.method_5829().method_1014(0.5).method_992(start, end);
            if (hit.isPresent()) {
                // Each hit takes 6 damage and is pushed 1.2 horizontally along the look with 0.45
                // upward.
                target.method_5643(player.method_48923().method_48812(player), 6.0f);
                target.method_5762(direction.field_1352 * 1.2, 0.45, direction.field_1350 * 1.2);
                target.field_6037 = true;
            }
        }
    }

    /**
     * Places 8 fangs 1.25 blocks apart, from 1.25 to 10 blocks along the full look vector, so
     * aiming up places them in the air; each gets i - 1, 0 to 7, as its sixth constructor
     * argument, and all share a yaw from atan2(z, x) in degrees.
     */
    private static void summonEvokerFangs(class_3222 player) {
        class_243 direction = player.method_5828(1.0f).method_1029();
        float yaw = (float) Math.toDegrees(Math.atan2(direction.field_1350, direction.field_1352));

        for (int i = 1; i <= 8; i++) {
            class_243 pos = player.method_19538().method_1019(direction.method_1021(i * 1.25));
            class_1669 fangs = new class_1669(player.method_37908(), pos.field_1352, pos.field_1351, pos.field_1350, yaw, i - 1, player);
            player.method_37908().method_8649(fangs);
        }

        player.method_17356(class_3417.field_14908, class_3419.field_15248, 1.0f, 1.0f);
    }

    /**
     * Dash of 2.4 horizontally and 0.15 up; unlike ramGoat there is no line test, so every living
     * entity in the 5-block box except the player takes 9 damage and a push of 1.5 with 0.55 up.
     */
    private static void ramRavager(class_3222 player) {
        class_243 direction = player.method_5828(1.0f).method_1029();
        player.method_5762(direction.field_1352 * 2.4, 0.15, direction.field_1350 * 2.4);
        player.field_6037 = true;
        player.method_17356(class_3417.field_14733, class_3419.field_15248, 1.0f, 0.85f);

        class_238 ramBox = player.method_5829().method_18804(direction.method_1021(5.0)).method_1014(1.0);
        // Blocks in class_3481.field_15503 within the box are broken before entities are hit.
        breakLeaves(player.method_51469(), player, ramBox);

        for (class_1309 target : player.method_37908().method_8390(
            class_1309.class,
            ramBox,
            entity -> entity != player && entity.method_5805()
        )) {
            target.method_5643(player.method_48923().method_48812(player), 9.0f);
            target.method_5762(direction.field_1352 * 1.5, 0.55, direction.field_1350 * 1.5);
            target.field_6037 = true;
        }
    }

    private static void horseLeap(class_3222 player) {
        class_243 direction = player.method_5828(1.0f).method_1029();
        player.method_18800(direction.field_1352 * 1.25, 0.9, direction.field_1350 * 1.25);
        player.field_6037 = true;
        player.field_6017 = 0.0f;
        player.method_17356(class_3417.field_14831, class_3419.field_15248, 1.0f, 1.0f);
    }

    /**
     * Walks every block position between the box's rounded corners, both ends included, and breaks
     * those matching the tag, passing true and the player.
     */
    private static void breakLeaves(class_3218 world, class_3222 player, class_238 box) {
        class_2338 min = class_2338.method_49637(box.field_1323, box.field_1322, box.field_1321);
        class_2338 max = class_2338.method_49637(box.field_1320, box.field_1325, box.field_1324);

        for (class_2338 pos : class_2338.method_10097(min, max)) {
            if (world.method_8320(pos).method_26164(class_3481.field_15503)) {
                world.method_8651(pos, true, player);
            }
        }
    }

    /**
     * If method_5883 returns null the spit is not fired, though useCooldownAbility still starts
     * the cooldown.
     */
    private static void spitLlamaSpit(class_3222 player) {
        // A temporary llama serves as the spit's owner.
        class_1501 owner = class_1299.field_6074.method_5883(player.method_37908());

        if (owner == null) {
            return;
        }

        // The owner is moved to the player's position and rotation before the spit is built; the
        // spit is fired along the look at speed 1.5 with spread 6, and the owner is discarded once
        // it has been spawned.
        owner.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), player.method_36455());
        class_1673 spit = new class_1673(player.method_37908(), owner);
        class_243 direction = player.method_5828(1.0f);
        spit.method_5814(player.method_23317() + direction.field_1352, player.method_23320() - 0.1, player.method_23321() + direction.field_1350);
        spit.method_7485(direction.field_1352, direction.field_1351, direction.field_1350, 1.5f, 6.0f);
        player.method_37908().method_8649(spit);
        player.method_17356(class_3417.field_14789, class_3419.field_15248, 1.0f, 1.0f);
        owner.method_31472();
    }

    private static void teleportEnderman(class_3222 player) {
        teleportEnderman(player, false);
    }

    private static void teleportEndermanAwayFromWater(class_3222 player) {
        teleportEnderman(player, true);
    }

    /**
     * Up to 24 random tries within 16 blocks horizontally of the player; method_43048(17) gives 0
     * to 16, so the vertical offset runs from -8 to +8.
     */
    private static void teleportEnderman(class_3222 player, boolean requireDry) {
        class_5819 random = class_5819.method_43047();

        for (int i = 0; i < 24; i++) {
            double x = player.method_23317() + (random.method_43058() - 0.5) * 32.0;
            double y = player.method_23318() + random.method_43048(17) - 8.0;
            double z = player.method_23321() + (random.method_43058() - 0.5) * 32.0;

            // Drop down until standing on a solid top face.
            class_2338 pos = class_2338.method_49637(x, y, z);
            // The descent stops at the world's minimum height even with no floor, leaving the box
            // check to decide.
            while (pos.method_10264() > player.method_37908().method_31607()
                && !player.method_37908().method_8320(pos.method_10074())
                .method_26206(player.method_37908(), pos.method_10074(), class_2350.field_11036)) {
                pos = pos.method_10074();
            }

            // The box of the player's current pose, centred on the block, must have no collisions
            // (method_8587); with requireDry, method_22345 must also be false for it.
            class_238 targetBox = player.method_18377(player.method_18376())
                .method_30231(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);

            if (player.method_37908().method_8587(player, targetBox)
                && (!requireDry || !player.method_37908().method_22345(targetBox))) {
                player.method_5859(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
                player.method_17356(class_3417.field_14879, class_3419.field_15248, 1.0f, 1.0f);
                return;
            }
        }

        // Only a failed manual teleport reports failure; the escape from water fails silently.
        if (!requireDry) {
            player.method_7353(class_2561.method_43470("No safe teleport spot found."), true);
        }
    }

    /**
     * The target is the nearest living entity whose box, grown by 0.6, meets the 20-block line
     * from the eyes, judged by squared distance to the hit point; blocks do not stop the line, and
     * only that one entity is hurt.
     */
    private static void sonicBoom(class_3222 player) {
        class_243 start = player.method_33571();
        class_243 direction = player.method_5828(1.0f).method_1029();
        class_243 end = start.method_1019(direction.method_1021(20.0));
        class_1309 target = null;
        double bestDistance = Double.MAX_VALUE;

        for (class_1309 candidate : player.method_37908().method_8390(
            class_1309.class,
            player.method_5829().method_18804(direction.method_1021(20.0)).method_1014(2.0),
            entity -> entity != player && entity.method_5805()
        )) {
            Optional<class_243> hit = candidate.method_5829().method_1014(0.6).method_992(start, end);

            if (hit.isPresent()) {
                double distance = start.method_1025(hit.get());
                if (distance < bestDistance) {
                    bestDistance = distance;
                    target = candidate;
                }
            }
        }

        class_3218 world = player.method_51469();

        // Particles are drawn at each of the 20 steps and the sound plays even when nothing is
        // hit.
        for (int i = 1; i <= 20; i++) {
            class_243 particlePos = start.method_1019(direction.method_1021(i));
            world.method_14199(class_2398.field_38908, particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
        }

        world.method_8396(null, player.method_24515(), class_3417.field_38830, class_3419.field_15248, 3.0f, 1.0f);

        // The target takes 10 damage and is pushed 1.8 horizontally along the look with 0.6
        // upward.
        if (target != null) {
            target.method_5643(player.method_48923().method_48821(player), 10.0f);
            target.method_5762(direction.field_1352 * 1.8, 0.6, direction.field_1350 * 1.8);
            target.field_6037 = true;
        }
    }

    /**
     * Types whose instance is null or not a class_1309 keep 20 health and 1 attack damage.
     */
    private static void applyMorphAttributes(class_3222 player, class_1299<?> type) {
        double maxHealth = 20.0;
        double attackDamage = 1.0;
        class_1297 entity = type.method_5883(player.method_51469());

        if (entity instanceof class_1309 livingEntity) {
            // Health is the mob's method_6063 value times 0.75, kept within 4 to 80: 20 gives 15,
            // 100 gives 75, 200 is capped at 80, and 4 is raised to the floor of 4.
            maxHealth = Math.max(4.0, Math.min(80.0, livingEntity.method_6063() * 0.75));
            class_1324 mobAttackAttribute = livingEntity.method_5996(class_5134.field_23721);
            if (mobAttackAttribute != null) {
                // Attack is the mob's field_23721 value times 0.75, kept within 1 to 16; mobs
                // without that attribute keep 1.
                attackDamage = Math.max(1.0, Math.min(16.0, mobAttackAttribute.method_6194() * 0.75));
            }
        }

        if (entity != null) {
            entity.method_31472();
        }

        class_1324 healthAttribute = player.method_5996(class_5134.field_23716);
        if (healthAttribute != null) {
            healthAttribute.method_6192(maxHealth);
            // Current health is set to the new maximum, so every new morph starts at full health.
            player.method_6033((float) maxHealth);
        }

        class_1324 attackAttribute = player.method_5996(class_5134.field_23721);
        if (attackAttribute != null) {
            attackAttribute.method_6192(attackDamage);
        }
    }

    /**
     * Aquatic means an instance of class_1480 or one of six listed types; a temporary entity is
     * created on every call, which tickAquaticBreathing makes each tick per morphed player.
     */
    private static boolean isAquaticMorph(class_1299<?> type, class_3218 world) {
        return isMorphInstance(type, world, class_1480.class)
            || type == class_1299.field_6118
            || type == class_1299.field_6086
            || type == class_1299.field_6062
            || type == class_1299.field_6114
            || type == class_1299.field_28402
            || type == class_1299.field_6087;
    }

    /**
     * Types that get the flight flag in tickFlyingMorph and have field_6017 zeroed.
     */
    private static boolean isFlyingMorph(class_1299<?> type) {
        return type == class_1299.field_6116
            || type == class_1299.field_6119
            || type == class_1299.field_6099
            || type == class_1299.field_6107
            || type == class_1299.field_38384
            || type == class_1299.field_6059
            || type == class_1299.field_20346
            || type == class_1299.field_6104
            || type == class_1299.field_6078
            || type == class_1299.field_6108;
    }

    /**
     * These helpers go through getMorph, so they give the same answer on client and server.
     */
    public static boolean isWitherSkeletonMorph(class_1657 player) {
        return getMorph(player).orElse(null) == class_1299.field_6076;
    }

    public static boolean isIronGolemMorph(class_1657 player) {
        return getMorph(player).orElse(null) == class_1299.field_6147;
    }

    /**
     * True only when friendly mobs are on, an attacker exists, the player has a morph, and
     * isFriendlyToMorph accepts the attacker.
     */
    public static boolean shouldCancelFriendlyMobDamage(class_1657 player, class_1297 attacker) {
            if (!friendlyMobsEnabled || attacker == null) {
                return false;
            }

            class_1299<?> morph = getMorph(player).orElse(null);
            return morph != null && isFriendlyToMorph(player, morph, attacker);
    }

    /**
     * Rules are checked in order: same type; a hostile morph against any class_1588; horse with
     * horse; the two llama types only with each other, which returns early; the two cat-scare
     * types together; an aquatic morph with any class_1480, tested only when the world is a
     * class_3218.
     */
    private static boolean isFriendlyToMorph(class_1657 player, class_1299<?> morph, class_1297 other) {
        if (other.method_5864() == morph) {
            return true;
        }

        if (isHostileMorph(morph) && other instanceof class_1588) {
            return true;
        }

        if (isHorseMorph(morph) && isHorseMorph(other.method_5864())) {
            return true;
        }

        if (morph == class_1299.field_6074 || morph == class_1299.field_17714) {
            return other.method_5864() == class_1299.field_6074 || other.method_5864() == class_1299.field_17714;
        }

        if ((morph == class_1299.field_16281 || morph == class_1299.field_6081)
            && (other.method_5864() == class_1299.field_16281 || other.method_5864() == class_1299.field_6081)) {
            return true;
        }

        if (player.method_37908() instanceof class_3218 world && isAquaticMorph(morph, world) && other instanceof class_1480) {
            return true;
        }

        return false;
    }

    /**
     * The hostile set is isKnownHostileMorph plus the dragon-breath and wither-skull types.
     */
    private static boolean isHostileMorph(class_1299<?> morph) {
        return morph == class_1299.field_6116
            || morph == class_1299.field_6119
            || isKnownHostileMorph(morph);
    }

    private static boolean isKnownHostileMorph(class_1299<?> morph) {
        return morph == class_1299.field_6046
            || morph == class_1299.field_6069
            || morph == class_1299.field_6102
            || morph == class_1299.field_6107
            || morph == class_1299.field_6078
            || morph == class_1299.field_6109
            || morph == class_1299.field_6059
            || morph == class_1299.field_6134
            || morph == class_1299.field_6090
            || morph == class_1299.field_6117
            || morph == class_1299.field_6105
            || morph == class_1299.field_6145
            || morph == class_1299.field_23696
            || morph == class_1299.field_6099
            || morph == class_1299.field_6091
            || morph == class_1299.field_6079
            || morph == class_1299.field_6084
            || morph == class_1299.field_6051
            || morph == class_1299.field_6054
            || morph == class_1299.field_6071
            || morph == class_1299.field_6123
            || morph == class_1299.field_6137
            || morph == class_1299.field_6098
            || morph == class_1299.field_6076
            || morph == class_1299.field_6050
            || morph == class_1299.field_38095;
    }

    /**
     * Types that use horseLeap and count each other as friendly.
     */
    private static boolean isHorseMorph(class_1299<?> morph) {
        return morph == class_1299.field_6139
            || morph == class_1299.field_6075
            || morph == class_1299.field_6048
            || morph == class_1299.field_6067
            || morph == class_1299.field_6057;
    }

    /**
     * Creates an instance only to test its class and discards it at once; a null instance never
     * matches.
     */
    private static boolean isMorphInstance(class_1299<?> type, class_3218 world, Class<?> expectedClass) {
        class_1297 entity = type.method_5883(world);
        boolean matches = expectedClass.isInstance(entity);

        if (entity != null) {
            entity.method_31472();
        }

        return matches;
    }

    /**
     * Fixed list of types that burn in tickSunBurn, not derived from the entity.
     */
    private static boolean isUndeadMorph(class_1299<?> type) {
        return type == class_1299.field_6051
            || type == class_1299.field_6054
            || type == class_1299.field_6071
            || type == class_1299.field_6123
            || type == class_1299.field_6137
            || type == class_1299.field_6098
            || type == class_1299.field_6050
            || type == class_1299.field_6078;
    }

    /**
     * Sends class_5905 with (10, 60, 20), replacing the (0, 10, 5) sent in startMorphRoll, before
     * the name and heading.
     */
    private static void showMorphTitle(class_3222 player, class_1299<?> type) {
        player.field_13987.method_14364(new class_5905(10, 60, 20));
        player.field_13987.method_14364(new class_5904(class_2561.method_43470(prettyEntityName(type))));
        player.field_13987.method_14364(new class_5903(class_2561.method_43470("You are now:")));
    }

    /**
     * Sends the candidate to every client through the sync packet without saving it, so saved
     * state and the final applyMorph are unaffected.
     */
    private static void rollVisual(class_3222 player, class_1299<?> type, int elapsedTicks) {
        syncMorphToEveryone(player, type);
        player.method_18382();
        player.field_13987.method_14364(new class_5904(class_2561.method_43470(prettyEntityName(type))));
        player.field_13987.method_14364(new class_5903(class_2561.method_43470("You are now:")));

        if (rollParticlesEnabled) {
            player.method_51469().method_14199(class_2398.field_11203, player.method_23317(), player.method_23323(0.5), player.method_23321(), 18, 0.35, 0.45, 0.35, 0.03);
        }

        if (rollSoundsEnabled) {
            // Pitch climbs from 0.8 and caps at 1.6: elapsed 0 gives 0.8, 28 gives about 1.27, and
            // from 48 on it stays at 1.6.
            float pitch = 0.8f + Math.min(0.8f, elapsedTicks / (float) MORPH_ROLL_TICKS);
            player.method_17356(class_3417.field_15204.comp_349(), class_3419.field_15248, 0.55f, pitch);
        }
    }

    /**
     * Returns at once if the current box is free; otherwise tries raising it by 0.25, 0.5, 0.75
     * and 1.0 and moves to the first free height, or leaves the player in place if none is free.
     */
    private static void freeFromBlocks(class_3222 player) {
        class_238 originalBox = player.method_5829();

        if (player.method_37908().method_8587(player, originalBox)) {
            return;
        }

        for (int y = 1; y <= 4; y++) {
            class_238 shiftedBox = originalBox.method_989(0.0, y * 0.25, 0.0);
            if (player.method_37908().method_8587(player, shiftedBox)) {
                player.method_5859(player.method_23317(), player.method_23318() + y * 0.25, player.method_23321());
                return;
            }
        }
    }

    /**
     * Saved table from player UUID to registry id; there is no removal, so once a player is given
     * a morph they keep some morph in this table.
     */
    public static class MorphState extends class_18 {
        private final Map<UUID, class_2960> morphs = new HashMap<>();

        public static MorphState fromNbt(class_2487 nbt) {
            MorphState state = new MorphState();
            class_2487 players = nbt.method_10562("players");

            for (String uuidString : players.method_10541()) {
                // Only string entries hold a morph id.
                if (players.method_10580(uuidString).method_10711() != 8) {
                    continue;
                }

                // An IllegalArgumentException while parsing the key or building the id skips only
                // that entry, leaving the others loaded.
                try {
                    state.morphs.put(UUID.fromString(uuidString), new class_2960(players.method_10558(uuidString)));
                } catch (IllegalArgumentException ignored) {
                }
            }

            return state;
        }

        @Override
        public class_2487 method_75(class_2487 nbt) {
            class_2487 players = new class_2487();
            morphs.forEach((uuid, id) -> players.method_10582(uuid.toString(), id.toString()));
            nbt.method_10566("players", players);
            return nbt;
        }

        /**
         * method_80 is called after every change to the map.
         */
        public void setMorph(UUID playerUuid, class_1299<?> type) {
            morphs.put(playerUuid, class_7923.field_41177.method_10221(type));
            method_80();
        }

        /**
         * An id that the registry no longer contains reads as empty instead of failing.
         */
        public Optional<class_1299<?>> getMorph(UUID playerUuid) {
            class_2960 id = morphs.get(playerUuid);
            return id == null || !class_7923.field_41177.method_10250(id)
                ? Optional.empty()
                : Optional.of(class_7923.field_41177.method_10223(id));
        }
    }

    /**
     * Per-player countdown for a roll: finalType is fixed when the roll starts, and only the two
     * counters change in tickMorphRolls.
     */
    private static class MorphRoll {
        private final class_1299<?> finalType;
        private int ticksLeft;
        private int ticksSinceVisual;

        private MorphRoll(class_1299<?> finalType, int ticksLeft, int ticksSinceVisual) {
            this.finalType = finalType;
            this.ticksLeft = ticksLeft;
            this.ticksSinceVisual = ticksSinceVisual;
        }
    }
}
