// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player on the server, respawned at once when it dies.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
    public class_3244 field_13987;
    public int permissionLevel;

    public class_3222(class_3218 world, String name, UUID uuid, int permissionLevel) {
        super(world, name, uuid);
        this.permissionLevel = permissionLevel;
    }

    public boolean method_5687(int level) {
        return permissionLevel >= level;
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }

    @Override
    protected void onDeath(class_1282 source) {
        super.onDeath(source);
        method_5682().respawn(this, false);
    }
}
