package net.zenrenex.bundles.menus;

import org.bukkit.event.inventory.ClickType;

/**
 * The kind of click on a menu item.
 */
public enum InventoryClickType {
    LEFT, SHIFT_LEFT, RIGHT, SHIFT_RIGHT, MIDDLE, OTHER;

    public static InventoryClickType from(ClickType click) {
        for (InventoryClickType type : values()) {
            if (type.name().equals(click.name())) {
                return type;
            }
        }
        return OTHER;
    }
}
