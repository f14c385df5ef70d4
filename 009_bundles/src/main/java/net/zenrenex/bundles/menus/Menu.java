package net.zenrenex.bundles.menus;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * A chest inventory of menu items; it holds its inventory, so MenuAPI knows a click in it.
 */
public class Menu implements InventoryHolder {

    private final Inventory inventory;
    private final Map<Integer, MenuItem> items = new HashMap<>();

    Menu(String title, int rows) {
        this.inventory = Bukkit.createInventory(this, rows * 9, title);
    }

    public void addMenuItem(MenuItem item, int slot) {
        this.items.put(slot, item);
        this.inventory.setItem(slot, item.getItemStack());
    }

    public MenuItem getMenuItem(int slot) {
        return this.items.get(slot);
    }

    public void openMenu(Player player) {
        player.openInventory(this.inventory);
    }

    @Override
    public Inventory getInventory() {
        return this.inventory;
    }
}
