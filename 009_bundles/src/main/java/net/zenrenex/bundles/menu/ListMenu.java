/*
 * Builds a six-row menu titled with the bundle count, with one item per bundle in list order, and
 * opens it for the player. Clicking an item gives the clicker a copy of that bundle's item.
 */
package net.zenrenex.bundles.menu;

import java.util.concurrent.atomic.AtomicInteger;

import net.zenrenex.bundles.Main;
import net.zenrenex.bundles.menus.InventoryClickType;
import net.zenrenex.bundles.menus.Menu;
import net.zenrenex.bundles.menus.MenuAPI;
import net.zenrenex.bundles.menus.MenuItem;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ListMenu {

    public ListMenu(final Player player) {
        Menu menu = MenuAPI.getInstance().createMenu("§8Viewing §n" + Main.getInstance().getBundleManager().getBundles().size() + "§8 Bundles", 6);

        // The lambda needs an effectively final counter, so an AtomicInteger holds the slot:
        // bundle n goes to slot n.
        AtomicInteger index = new AtomicInteger(0);
        Main.getInstance().getBundleManager().getBundles().forEach(bundle -> {
            menu.addMenuItem(new MenuItem() {
                @Override
                public void onClick(Player player, InventoryClickType clickType) {
                    player.getInventory().addItem(new ItemStack(bundle.getItem())).values().forEach(drop -> player.getLocation().getWorld().dropItem(player.getLocation(), drop));
                    player.updateInventory();
                }

                @Override
                public ItemStack getItemStack() {
                    // A new copy is returned on each call, so the menu never holds the bundle's
                    // own stack.
                    return new ItemStack(bundle.getItem());
                }
            }, index.get());
            index.getAndIncrement();
        });

        menu.openMenu(player);
    }

}
