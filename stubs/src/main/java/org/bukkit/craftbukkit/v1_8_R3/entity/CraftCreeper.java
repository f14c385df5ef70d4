// Stand-in for the server: the plain implementation behind the Bukkit API, and the host's part.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityCreeper;

import org.bukkit.Location;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EntityType;

public class CraftCreeper extends CraftCreature implements Creeper {

    private final EntityCreeper handle = new EntityCreeper();

    public CraftCreeper(Location location) {
        super(location);
    }

    /**
     * The server's own creeper behind this one.
     */
    public EntityCreeper getHandle() {
        return handle;
    }

    @Override
    public EntityType getType() {
        return EntityType.CREEPER;
    }

    @Override
    public boolean isPowered() {
        return handle.isPowered();
    }

    @Override
    public void setPowered(boolean value) {
        handle.setPowered(value);
    }
}
