// Stand-in for Minecraft's HostileEntity (class_1588): targets the nearest player within 16 blocks.
package net.minecraft;

public class class_1588 extends class_1308 {
    public class_1588(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Picks its target here on every tick, while in Minecraft a mob's goals choose its target.
     */
    @Override
    public void tick() {
        super.tick();
        if (method_5968() == null || !method_5968().method_5805()) {
            class_1657 nearest = null;
            for (class_1657 player : world.method_8390(class_1657.class, method_5829().method_1014(16.0), class_1297::method_5805)) {
                if (nearest == null || player.method_19538().method_1025(method_19538()) < nearest.method_19538().method_1025(method_19538())) {
                    nearest = player;
                }
            }
            method_5980(nearest);
        }
    }
}
