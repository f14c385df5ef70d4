// Stand-in for Factions and MassiveCore, which no registry serves: only what the plugins here call.
package com.massivecraft.massivecore.ps;

import java.util.Objects;

import org.bukkit.Location;

/**
 * A position, as the chunk of a world that it lies in (16 by 16 blocks).
 */
public final class PS {

    private final String world;
    private final int chunkX;
    private final int chunkZ;

    private PS(String world, int chunkX, int chunkZ) {
        this.world = world;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    public static PS valueOf(Location location) {
        return new PS(location.getWorld().getName(), location.getBlockX() >> 4, location.getBlockZ() >> 4);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PS && ((PS) o).world.equals(world) && ((PS) o).chunkX == chunkX
                && ((PS) o).chunkZ == chunkZ;
    }

    @Override
    public int hashCode() {
        return Objects.hash(world, chunkX, chunkZ);
    }
}
