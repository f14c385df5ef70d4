// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

    private int heldItemSlot;

    public PlayerInventory(InventoryHolder holder) {
        super(holder, 36, "container.inventory");
    }

    public ItemStack getItemInHand() {
        return getItem(heldItemSlot);
    }

    public void setItemInHand(ItemStack stack) {
        setItem(heldItemSlot, stack);
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }
}
