// Stand-in for the server: the plain implementation behind the Bukkit API, and the host's part.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * A dropped item. It stays where it was dropped until the host moves it.
 */
public class CraftItem extends CraftEntity implements Item {

    private final ItemStack item;
    private int pickupDelay;

    public CraftItem(Location location, ItemStack item) {
        super(location);
        this.item = item;
    }

    @Override
    public EntityType getType() {
        return EntityType.DROPPED_ITEM;
    }

    @Override
    public ItemStack getItemStack() {
        return item;
    }

    @Override
    public int getPickupDelay() {
        return pickupDelay;
    }

    @Override
    public void setPickupDelay(int delay) {
        pickupDelay = delay;
    }
}
