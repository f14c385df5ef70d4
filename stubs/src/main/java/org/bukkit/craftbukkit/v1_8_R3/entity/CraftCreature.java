// Stand-in for the server: the plain implementation behind the Bukkit API, and the host's part.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.Creature;
import org.bukkit.entity.LivingEntity;

public abstract class CraftCreature extends CraftLivingEntity implements Creature {

    private LivingEntity target;

    protected CraftCreature(Location location) {
        super(location);
    }

    @Override
    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    @Override
    public LivingEntity getTarget() {
        return target;
    }
}
