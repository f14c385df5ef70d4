// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit.inventory;

public interface InventoryHolder {

    Inventory getInventory();
}
