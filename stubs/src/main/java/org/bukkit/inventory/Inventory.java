// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit.inventory;

import java.util.HashMap;

/**
 * Slots of items; an empty slot holds null. getItem gives the stack in the slot itself.
 */
public class Inventory {

    private final ItemStack[] contents;
    private final String title;
    private final InventoryHolder holder;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.contents = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return contents.length;
    }

    public String getTitle() {
        return title;
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item;
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }

    /**
     * Adds the items, filling stacks of the same item first and then empty slots; returns what
     * did not fit, by the index of the item given.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            int remaining = item.getAmount();
            for (int slot = 0; slot < contents.length && remaining > 0; slot++) {
                ItemStack stack = contents[slot];
                if (stack != null && stack.isSimilar(item) && stack.getAmount() < stack.getMaxStackSize()) {
                    int moved = Math.min(remaining, stack.getMaxStackSize() - stack.getAmount());
                    stack.setAmount(stack.getAmount() + moved);
                    remaining -= moved;
                }
            }
            for (int slot = 0; slot < contents.length && remaining > 0; slot++) {
                if (contents[slot] == null) {
                    contents[slot] = withAmount(item, Math.min(remaining, item.getMaxStackSize()));
                    remaining -= contents[slot].getAmount();
                }
            }
            if (remaining > 0) {
                leftover.put(i, withAmount(item, remaining));
            }
        }
        return leftover;
    }

    /**
     * Takes away as many of each item as it says; returns what could not be found.
     */
    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            int remaining = item.getAmount();
            for (int slot = 0; slot < contents.length && remaining > 0; slot++) {
                ItemStack stack = contents[slot];
                if (stack != null && stack.isSimilar(item)) {
                    int taken = Math.min(remaining, stack.getAmount());
                    stack.setAmount(stack.getAmount() - taken);
                    remaining -= taken;
                    if (stack.getAmount() <= 0) {
                        contents[slot] = null;
                    }
                }
            }
            if (remaining > 0) {
                leftover.put(i, withAmount(item, remaining));
            }
        }
        return leftover;
    }

    private static ItemStack withAmount(ItemStack item, int amount) {
        ItemStack stack = new ItemStack(item);
        stack.setAmount(amount);
        return stack;
    }
}
