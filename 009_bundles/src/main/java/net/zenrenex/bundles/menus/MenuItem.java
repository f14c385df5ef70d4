package net.zenrenex.bundles.menus;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * An item shown in a menu slot, and what a click on it does.
 */
public abstract class MenuItem {

    public abstract void onClick(Player player, InventoryClickType clickType);

    public abstract ItemStack getItemStack();
}
