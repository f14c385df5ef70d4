// Stand-in for the server: the plain implementation behind the Bukkit API, and the host's part.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.EntityType;

public class CraftBlaze extends CraftCreature implements Blaze {

    public CraftBlaze(Location location) {
        super(location);
    }

    @Override
    public EntityType getType() {
        return EntityType.BLAZE;
    }
}
