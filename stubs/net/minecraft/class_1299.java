// Stand-in for Minecraft's EntityType (class_1299): id, size, health, attack damage and the class of each type.
package net.minecraft;

import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    /**
     * Only the types declared below are registered, whereas Minecraft registers many more, such as
     * item, TNT and boat entities.
     */
    static final class_7922<class_1299<?>> REGISTRY = new class_7922<>();

    public static final class_1299<class_1308> field_38384 = reg("allay", class_1308::new, 0.35f, 0.6f, 20, 2);
    public static final class_1299<class_1309> field_6131 = reg("armor_stand", class_1309::new, 0.5f, 1.975f, 20, 0);
    public static final class_1299<class_1308> AXOLOTL = reg("axolotl", class_1308::new, 0.75f, 0.42f, 14, 2);
    public static final class_1299<class_1308> field_6108 = reg("bat", class_1308::new, 0.5f, 0.9f, 6, 0);
    public static final class_1299<class_1308> field_20346 = reg("bee", class_1308::new, 0.7f, 0.6f, 10, 2);
    public static final class_1299<class_1588> field_6099 = reg("blaze", class_1588::new, 0.6f, 1.8f, 20, 6);
    public static final class_1299<class_1308> CAMEL = reg("camel", class_1308::new, 1.7f, 2.375f, 32, 0);
    public static final class_1299<class_1308> field_16281 = reg("cat", class_1308::new, 0.6f, 0.7f, 10, 3);
    public static final class_1299<class_1588> field_6084 = reg("cave_spider", class_1588::new, 0.7f, 0.5f, 12, 2);
    public static final class_1299<class_1308> field_6132 = reg("chicken", class_1308::new, 0.4f, 0.7f, 4, 0);
    public static final class_1299<class_1480> COD = reg("cod", class_1480::new, 0.5f, 0.3f, 3, 0);
    public static final class_1299<class_1308> COW = reg("cow", class_1308::new, 0.9f, 1.4f, 10, 0);
    public static final class_1299<class_1548> field_6046 = reg("creeper", class_1548::new, 0.6f, 1.7f, 20, 2);
    public static final class_1299<class_1480> field_6087 = reg("dolphin", class_1480::new, 0.9f, 0.6f, 10, 3);
    public static final class_1299<class_1308> field_6067 = reg("donkey", class_1308::new, 1.3964844f, 1.5f, 20, 0);
    public static final class_1299<class_1588> field_6123 = reg("drowned", class_1588::new, 0.6f, 1.95f, 20, 3);
    public static final class_1299<class_1588> field_6086 = reg("elder_guardian", class_1588::new, 1.9975f, 1.9975f, 80, 8);
    public static final class_1299<class_1510> field_6116 = reg("ender_dragon", class_1510::new, 16.0f, 8.0f, 200, 0);
    public static final class_1299<class_1588> field_6091 = reg("enderman", class_1588::new, 0.6f, 2.9f, 40, 7);
    public static final class_1299<class_1588> ENDERMITE = reg("endermite", class_1588::new, 0.4f, 0.3f, 8, 2);
    public static final class_1299<class_1588> field_6090 = reg("evoker", class_1588::new, 0.6f, 1.95f, 24, 5);
    public static final class_1299<class_1308> FOX = reg("fox", class_1308::new, 0.6f, 0.7f, 10, 2);
    public static final class_1299<class_1308> FROG = reg("frog", class_1308::new, 0.5f, 0.5f, 10, 10);
    public static final class_1299<class_1308> field_6107 = reg("ghast", class_1308::new, 4.0f, 4.0f, 10, 0);
    public static final class_1299<class_1588> GIANT = reg("giant", class_1588::new, 3.6f, 12.0f, 100, 50);
    public static final class_1299<class_1480> field_28402 = reg("glow_squid", class_1480::new, 0.8f, 0.8f, 10, 0);
    public static final class_1299<class_1308> field_30052 = reg("goat", class_1308::new, 0.9f, 1.3f, 10, 2);
    public static final class_1299<class_1588> field_6118 = reg("guardian", class_1588::new, 0.85f, 0.85f, 30, 6);
    public static final class_1299<class_1588> HOGLIN = reg("hoglin", class_1588::new, 1.3964844f, 1.4f, 40, 6);
    public static final class_1299<class_1308> field_6139 = reg("horse", class_1308::new, 1.3964844f, 1.6f, 22, 0);
    public static final class_1299<class_1588> field_6071 = reg("husk", class_1588::new, 0.6f, 1.95f, 20, 3);
    public static final class_1299<class_1588> field_6065 = reg("illusioner", class_1588::new, 0.6f, 1.95f, 32, 5);
    public static final class_1299<class_1308> field_6147 = reg("iron_golem", class_1308::new, 1.4f, 2.7f, 100, 15);
    public static final class_1299<class_1501> field_6074 = reg("llama", class_1501::new, 0.9f, 1.87f, 22, 0);
    public static final class_1299<class_1588> field_6102 = reg("magma_cube", class_1588::new, 2.04f, 2.04f, 4, 3);
    public static final class_1299<class_1308> MOOSHROOM = reg("mooshroom", class_1308::new, 0.9f, 1.4f, 10, 0);
    public static final class_1299<class_1308> field_6057 = reg("mule", class_1308::new, 1.3964844f, 1.6f, 22, 0);
    public static final class_1299<class_1308> field_6081 = reg("ocelot", class_1308::new, 0.6f, 0.7f, 10, 3);
    public static final class_1299<class_1308> PANDA = reg("panda", class_1308::new, 1.3f, 1.25f, 20, 6);
    public static final class_1299<class_1308> field_6104 = reg("parrot", class_1308::new, 0.5f, 0.9f, 6, 0);
    public static final class_1299<class_1308> field_6078 = reg("phantom", class_1308::new, 0.9f, 0.5f, 20, 6);
    public static final class_1299<class_1308> PIG = reg("pig", class_1308::new, 0.9f, 0.9f, 10, 0);
    public static final class_1299<class_1588> field_22281 = reg("piglin", class_1588::new, 0.6f, 1.95f, 16, 5);
    public static final class_1299<class_1588> field_25751 = reg("piglin_brute", class_1588::new, 0.6f, 1.95f, 50, 7);
    public static final class_1299<class_1588> field_6105 = reg("pillager", class_1588::new, 0.6f, 1.95f, 24, 5);
    public static final class_1299<class_1657> field_6097 = new class_1299<>("player", (type, world) -> null, 0.6f, 1.8f, 20, 1, false);
    public static final class_1299<class_1308> POLAR_BEAR = reg("polar_bear", class_1308::new, 1.4f, 1.4f, 30, 6);
    public static final class_1299<class_1480> field_6062 = reg("pufferfish", class_1480::new, 0.7f, 0.7f, 3, 1);
    public static final class_1299<class_1308> RABBIT = reg("rabbit", class_1308::new, 0.4f, 0.5f, 3, 3);
    public static final class_1299<class_1588> field_6134 = reg("ravager", class_1588::new, 1.95f, 2.2f, 100, 12);
    public static final class_1299<class_1480> SALMON = reg("salmon", class_1480::new, 0.7f, 0.4f, 3, 0);
    public static final class_1299<class_1308> SHEEP = reg("sheep", class_1308::new, 0.9f, 1.3f, 8, 0);
    public static final class_1299<class_1606> field_6109 = reg("shulker", class_1606::new, 1.0f, 1.0f, 30, 0);
    public static final class_1299<class_1588> SILVERFISH = reg("silverfish", class_1588::new, 0.4f, 0.3f, 8, 1);
    public static final class_1299<class_1547> field_6137 = reg("skeleton", class_1547::new, 0.6f, 1.99f, 20, 2);
    public static final class_1299<class_1308> field_6075 = reg("skeleton_horse", class_1308::new, 1.3964844f, 1.6f, 15, 0);
    public static final class_1299<class_1588> field_6069 = reg("slime", class_1588::new, 2.04f, 2.04f, 4, 2);
    public static final class_1299<class_1308> SNIFFER = reg("sniffer", class_1308::new, 1.9f, 1.75f, 14, 0);
    public static final class_1299<class_1308> field_6047 = reg("snow_golem", class_1308::new, 0.7f, 1.9f, 4, 0);
    public static final class_1299<class_1588> field_6079 = reg("spider", class_1588::new, 1.4f, 0.9f, 16, 2);
    public static final class_1299<class_1480> field_6114 = reg("squid", class_1480::new, 0.8f, 0.8f, 10, 0);
    public static final class_1299<class_1547> field_6098 = reg("stray", class_1547::new, 0.6f, 1.99f, 20, 2);
    public static final class_1299<class_1308> STRIDER = reg("strider", class_1308::new, 0.9f, 1.7f, 20, 0);
    public static final class_1299<class_1480> TADPOLE = reg("tadpole", class_1480::new, 0.4f, 0.3f, 6, 0);
    public static final class_1299<class_1501> field_17714 = reg("trader_llama", class_1501::new, 0.9f, 1.87f, 22, 0);
    public static final class_1299<class_1480> TROPICAL_FISH = reg("tropical_fish", class_1480::new, 0.5f, 0.4f, 3, 0);
    public static final class_1299<class_1308> TURTLE = reg("turtle", class_1308::new, 1.2f, 0.4f, 30, 0);
    public static final class_1299<class_1588> field_6059 = reg("vex", class_1588::new, 0.4f, 0.8f, 14, 4);
    public static final class_1299<class_1308> VILLAGER = reg("villager", class_1308::new, 0.6f, 1.95f, 20, 0);
    public static final class_1299<class_1588> field_6117 = reg("vindicator", class_1588::new, 0.6f, 1.95f, 24, 5);
    public static final class_1299<class_1308> WANDERING_TRADER = reg("wandering_trader", class_1308::new, 0.6f, 1.95f, 20, 0);
    public static final class_1299<class_1588> field_38095 = reg("warden", class_1588::new, 0.9f, 2.9f, 500, 30);
    public static final class_1299<class_1588> field_6145 = reg("witch", class_1588::new, 0.6f, 1.95f, 26, 2);
    public static final class_1299<class_1588> field_6119 = reg("wither", class_1588::new, 0.9f, 3.5f, 300, 2);
    public static final class_1299<class_1547> field_6076 = reg("wither_skeleton", class_1547::new, 0.7f, 2.4f, 20, 4);
    public static final class_1299<class_1308> WOLF = reg("wolf", class_1308::new, 0.6f, 0.85f, 8, 2);
    public static final class_1299<class_1588> field_23696 = reg("zoglin", class_1588::new, 1.3964844f, 1.4f, 40, 6);
    public static final class_1299<class_1588> field_6051 = reg("zombie", class_1588::new, 0.6f, 1.95f, 20, 3);
    public static final class_1299<class_1308> field_6048 = reg("zombie_horse", class_1308::new, 1.3964844f, 1.6f, 15, 0);
    public static final class_1299<class_1588> field_6054 = reg("zombie_villager", class_1588::new, 0.6f, 1.95f, 20, 3);
    public static final class_1299<class_1588> field_6050 = reg("zombified_piglin", class_1588::new, 0.6f, 1.95f, 20, 5);
    public static final class_1299<class_1667> ARROW = reg("arrow", class_1667::new, 0.5f, 0.5f, 0, 0);
    public static final class_1299<class_1670> DRAGON_FIREBALL = reg("dragon_fireball", class_1670::new, 1.0f, 1.0f, 0, 0);
    public static final class_1299<class_1669> EVOKER_FANGS = reg("evoker_fangs", class_1669::new, 0.5f, 0.8f, 0, 0);
    public static final class_1299<class_1674> FIREBALL = reg("fireball", class_1674::new, 1.0f, 1.0f, 0, 0);
    public static final class_1299<class_1673> LLAMA_SPIT = reg("llama_spit", class_1673::new, 0.25f, 0.25f, 0, 0);
    public static final class_1299<class_1686> POTION = reg("potion", class_1686::new, 0.25f, 0.25f, 0, 0);
    public static final class_1299<class_1677> SMALL_FIREBALL = reg("small_fireball", class_1677::new, 0.3125f, 0.3125f, 0, 0);
    public static final class_1299<class_1687> WITHER_SKULL = reg("wither_skull", class_1687::new, 0.3125f, 0.3125f, 0, 0);

    public final String path;
    public final float maxHealth;
    public final float attackDamage;
    private final BiFunction<class_1299<T>, class_1937, T> factory;
    private final class_4048 dimensions;
    private final boolean summonable;

    private class_1299(String path, BiFunction<class_1299<T>, class_1937, T> factory, float width, float height, float maxHealth, float attackDamage, boolean summonable) {
        this.path = path;
        this.factory = factory;
        this.dimensions = new class_4048(width, height);
        this.maxHealth = maxHealth;
        this.attackDamage = attackDamage;
        this.summonable = summonable;
        REGISTRY.register(path, this);
    }

    private static <T extends class_1297> class_1299<T> reg(String path, BiFunction<class_1299<T>, class_1937, T> factory, float width, float height, float maxHealth, float attackDamage) {
        return new class_1299<>(path, factory, width, height, maxHealth, attackDamage, true);
    }

    /**
     * Always calls the factory, whereas Minecraft returns null when the type's feature is not
     * enabled in the world; the player type's factory returns null in both.
     */
    public T method_5883(class_1937 world) {
        return factory.apply(this, world);
    }

    public boolean method_5896() {
        return summonable;
    }

    public class_4048 method_18386() {
        return dimensions;
    }
}
