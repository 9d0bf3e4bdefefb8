// Stand-in for Minecraft's LivingEntity (class_1309): health, attributes, status effects, fire, damage and death.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.main.Main;

public class class_1309 extends class_1297 {
    public class_8080 field_42108 = new class_8080();
    public float field_6220;
    public float field_6229;
    public float field_6241;
    public float field_6251;
    public float field_6259;
    public float field_6283;
    protected final Map<class_1320, class_1324> attributes = new HashMap<>();
    public final List<class_1293> effects = new ArrayList<>();
    private final class_1799[] hands = {class_1799.EMPTY, class_1799.EMPTY};
    private float health;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        attributes.put(class_5134.field_23716, new class_1324(type.maxHealth));
        if (type.attackDamage > 0) {
            attributes.put(class_5134.field_23721, new class_1324(type.attackDamage));
        }
        health = type.maxHealth;
    }

    public class_1324 method_5996(class_1320 attribute) {
        return attributes.get(attribute);
    }

    public float method_6063() {
        return (float) attributes.get(class_5134.field_23716).method_6194();
    }

    public float getHealth() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(method_6063(), health));
    }

    /**
     * Always false here, whereas Minecraft gives true for baby mobs.
     */
    public boolean method_6109() {
        return false;
    }

    public class_1799 method_6047() {
        return hands[0];
    }

    public class_1799 method_6079() {
        return hands[1];
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands[hand.ordinal()] = stack;
    }

    /**
     * Replaces any effect with the same name and always returns true, while Minecraft merges with
     * an existing effect and can refuse one.
     */
    public boolean method_6092(class_1293 effect) {
        effects.removeIf(e -> e.effect.equals(effect.effect));
        effects.add(effect);
        Main.print("[effect] " + method_5477().getString() + " got " + effect);
        return true;
    }

    public boolean method_37222(class_1293 effect, class_1297 source) {
        return method_6092(effect);
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    /**
     * Subtracts the raw amount with no armor, resistance or invulnerability ticks, all of which
     * Minecraft applies.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (world.method_8608() || !method_5805()) {
            return false;
        }
        health = Math.max(0, health - amount);
        Main.print(String.format("[damage] %s took %s %s damage, health %.1f/%.1f", method_5477().getString(),
            amount, source.key.name(), health, method_6063()));
        if (health <= 0) {
            onDeath(source);
        }
        return true;
    }

    protected void onDeath(class_1282 source) {
        Main.print("[death] " + method_5477().getString() + " died");
        method_31472();
    }

    @Override
    protected void onLanding() {
        if (field_6017 > 3.0f) {
            method_5643(method_48923().fall(), (float) Math.ceil(field_6017 - 3.0f));
        }
        super.onLanding();
    }

    @Override
    public void tick() {
        super.tick();
        field_6220 = field_6283;
        field_6259 = field_6241;
        field_6283 = method_36454();
        field_6241 = method_36454();
        if (fireTicks > 0) {
            fireTicks = method_5799() ? 0 : fireTicks - 1;
            if (fireTicks % 20 == 0) {
                method_5643(method_48923().source(class_8111.ON_FIRE, null), 1.0f);
            }
        }
        for (class_1293 effect : new ArrayList<>(effects)) {
            if (effect.effect.equals("wither") && effect.duration % 40 == 0
                || effect.effect.equals("poison") && effect.duration % 25 == 0 && health > 1) {
                method_5643(method_48923().source(class_8111.MAGIC, null), 1.0f);
            }
            if (--effect.duration <= 0) {
                effects.remove(effect);
            }
        }
    }
}
