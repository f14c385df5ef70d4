// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit.entity;

public enum EntityType {
    DROPPED_ITEM(Item.class), CREEPER(Creeper.class), SKELETON(Skeleton.class), SPIDER(Spider.class),
    ZOMBIE(Zombie.class), BLAZE(Blaze.class), COW(Cow.class), SNOWMAN(Snowman.class), IRON_GOLEM(IronGolem.class),
    PLAYER(Player.class);

    private final Class<? extends Entity> clazz;

    EntityType(Class<? extends Entity> clazz) {
        this.clazz = clazz;
    }

    public Class<? extends Entity> getEntityClass() {
        return clazz;
    }
}
