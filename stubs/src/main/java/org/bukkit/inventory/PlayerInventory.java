// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit.inventory;

/**
 * A player's 36 slots; the player holds the item in the first slot of the hotbar, slot 0.
 */
public class PlayerInventory extends Inventory {

    public PlayerInventory(InventoryHolder holder) {
        super(holder, 36, "container.inventory");
    }

    public ItemStack getItemInHand() {
        return getItem(0);
    }

    public void setItemInHand(ItemStack stack) {
        setItem(0, stack);
    }
}
