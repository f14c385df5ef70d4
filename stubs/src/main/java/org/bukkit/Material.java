// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit;

public enum Material {
    AIR, STONE, GRASS, REDSTONE_WIRE, REDSTONE_TORCH_ON, DIRT, COBBLESTONE, BEDROCK, SAND, GRAVEL, OBSIDIAN, CHEST, ENDER_CHEST, TNT, SPONGE, MOB_SPAWNER,
    DIAMOND, GOLD_INGOT, IRON_INGOT, EMERALD, ROTTEN_FLESH, SULPHUR, BOOK, SKULL_ITEM, MONSTER_EGG,
    ENDER_PEARL(16), WRITTEN_BOOK(16), BOOK_AND_QUILL(1),
    DIAMOND_SWORD(1), LEATHER_HELMET(1), LEATHER_CHESTPLATE(1), LEATHER_LEGGINGS(1), LEATHER_BOOTS(1),
    DIAMOND_HELMET(1), DIAMOND_CHESTPLATE(1), DIAMOND_LEGGINGS(1), DIAMOND_BOOTS(1);

    private final int maxStack;

    Material() {
        this(64);
    }

    Material(int maxStack) {
        this.maxStack = maxStack;
    }

    public int getMaxStackSize() {
        return maxStack;
    }
}
