package net.zenrenex.bundles.menus;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Makes menus, and runs a menu item when it is clicked.
 */
public class MenuAPI implements Listener {

    private static final MenuAPI instance = new MenuAPI();

    public static MenuAPI getInstance() {
        return instance;
    }

    public Menu createMenu(String title, int rows) {
        return new Menu(title, rows);
    }

    /**
     * A click in a menu is cancelled, so nothing can be taken out of it, and runs the clicked
     * slot's item.
     */
    @EventHandler
    public void onClick(InventoryClickEvent event) {
        if (!(event.getInventory().getHolder() instanceof Menu)) {
            return;
        }
        event.setCancelled(true);

        MenuItem item = ((Menu) event.getInventory().getHolder()).getMenuItem(event.getRawSlot());
        if (item != null && event.getWhoClicked() instanceof Player) {
            item.onClick((Player) event.getWhoClicked(), InventoryClickType.from(event.getClick()));
        }
    }
}
