// Stand-in for the server: the plain implementation behind the Bukkit API, and the host's part.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Zombie;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.util.Vector;

public abstract class CraftEntity implements Entity {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    /** The class that spawns for each kind of entity that World.spawn is asked for. */
    private static final Map<Class<?>, Class<? extends CraftEntity>> KINDS = new HashMap<>();

    static {
        KINDS.put(Zombie.class, CraftZombie.class);
        KINDS.put(Blaze.class, CraftBlaze.class);
        KINDS.put(Creeper.class, CraftCreeper.class);
    }

    private final int id = NEXT_ID.getAndIncrement();
    private final UUID uniqueId = UUID.randomUUID();
    private final Map<String, MetadataValue> metadata = new HashMap<>();
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private String customName;
    private boolean customNameVisible;
    private boolean dead;

    protected CraftEntity(Location location) {
        this.location = location.clone();
    }

    /**
     * A new entity of the class (a Craft class, or the API type it stands for) at the location.
     */
    public static <T extends Entity> T create(Class<T> clazz, Location location) {
        Class<? extends CraftEntity> kind = KINDS.containsKey(clazz) ? KINDS.get(clazz)
                : clazz.asSubclass(CraftEntity.class);
        try {
            return clazz.cast(kind.getConstructor(Location.class).newInstance(location));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot spawn " + clazz.getSimpleName(), e);
        }
    }

    @Override
    public int getEntityId() {
        return id;
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    /**
     * The other entities of the world within x, y and z blocks on each axis.
     */
    @Override
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> nearby = new ArrayList<>();
        for (Entity other : getWorld().getEntities()) {
            Location at = other.getLocation();
            if (other != this && Math.abs(at.getX() - location.getX()) <= x
                    && Math.abs(at.getY() - location.getY()) <= y && Math.abs(at.getZ() - location.getZ()) <= z) {
                nearby.add(other);
            }
        }
        return nearby;
    }

    @Override
    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    @Override
    public Vector getVelocity() {
        return velocity;
    }

    @Override
    public void remove() {
        dead = true;
        getWorld().removeEntity(this);
    }

    @Override
    public boolean isDead() {
        return dead;
    }

    @Override
    public String getCustomName() {
        return customName;
    }

    @Override
    public void setCustomName(String name) {
        customName = name;
    }

    @Override
    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    @Override
    public void setCustomNameVisible(boolean flag) {
        customNameVisible = flag;
    }

    @Override
    public void setMetadata(String metadataKey, MetadataValue newMetadataValue) {
        metadata.put(metadataKey, newMetadataValue);
    }

    @Override
    public boolean hasMetadata(String metadataKey) {
        return metadata.containsKey(metadataKey);
    }

    /**
     * An entity other than a player reads no messages.
     */
    @Override
    public void sendMessage(String message) {
    }

    @Override
    public String getName() {
        return customName != null ? customName : getType().name();
    }

    @Override
    public boolean hasPermission(String name) {
        return false;
    }

    @Override
    public boolean isOp() {
        return false;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", " + location + "}";
    }
}
