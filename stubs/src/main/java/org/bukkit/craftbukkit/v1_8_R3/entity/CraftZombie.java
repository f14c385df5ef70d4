// Stand-in for the server: the plain implementation behind the Bukkit API, and the host's part.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;

public class CraftZombie extends CraftCreature implements Zombie {

    private boolean baby;
    private boolean villager;

    public CraftZombie(Location location) {
        super(location);
    }

    @Override
    public EntityType getType() {
        return EntityType.ZOMBIE;
    }

    @Override
    protected List<ItemStack> getDeathDrops() {
        List<ItemStack> drops = new ArrayList<>();
        drops.add(new ItemStack(Material.ROTTEN_FLESH));
        return drops;
    }

    @Override
    public boolean isBaby() {
        return baby;
    }

    @Override
    public void setBaby(boolean flag) {
        baby = flag;
    }

    @Override
    public boolean isVillager() {
        return villager;
    }

    @Override
    public void setVillager(boolean flag) {
        villager = flag;
    }
}
