// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item extends Entity {

    ItemStack getItemStack();

    int getPickupDelay();

    void setPickupDelay(int delay);
}
