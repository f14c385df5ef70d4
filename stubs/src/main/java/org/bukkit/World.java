// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftItem;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * A world: its entities, the blocks that the host set (air elsewhere), and a record of the
 * effects played in it, for the host to read.
 */
public class World {

    private final String name;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<String, Material> blocks = new HashMap<>();
    private final List<String> effects = new ArrayList<>();
    private final Spigot spigot = new Spigot();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> getEntitiesByClass(Class<T> cls) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (cls.isInstance(entity)) {
                found.add((T) entity);
            }
        }
        return found;
    }

    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        T entity = CraftEntity.create(clazz, location);
        entities.add(entity);
        return entity;
    }

    /**
     * The host's part: a joining player enters the world this way too.
     */
    public void addEntity(Entity entity) {
        entities.add(entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public Item dropItem(Location location, ItemStack item) {
        CraftItem drop = new CraftItem(location, new ItemStack(item));
        entities.add(drop);
        return drop;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    public Material getTypeAt(int x, int y, int z) {
        Material type = blocks.get(x + "," + y + "," + z);
        return type == null ? Material.AIR : type;
    }

    public void setTypeAt(int x, int y, int z, Material type) {
        if (type == Material.AIR) {
            blocks.remove(x + "," + y + "," + z);
        } else {
            blocks.put(x + "," + y + "," + z, type);
        }
    }

    public void playEffect(Location location, Effect effect, int data) {
        effects.add(effect + " at " + location.getX() + "," + location.getY() + "," + location.getZ());
    }

    /**
     * Each effect played here, as "EFFECT at x,y,z", oldest first.
     */
    public List<String> getEffects() {
        return effects;
    }

    public Spigot spigot() {
        return spigot;
    }

    public class Spigot {

        public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
                float offsetZ, float speed, int particleCount, int radius) {
            World.this.playEffect(location, effect, data);
        }
    }
}
