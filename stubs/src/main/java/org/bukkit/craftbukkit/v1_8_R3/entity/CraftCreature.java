// Stand-in for the server: the plain implementation behind the Bukkit API, and the host's part.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Creature;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;

public abstract class CraftCreature extends CraftLivingEntity implements Creature {

    private LivingEntity target;

    protected CraftCreature(Location location) {
        super(location);
    }

    @Override
    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    /**
     * The host's part: the mob picks the target, unless a handler of the target event cancels it.
     */
    public boolean acquireTarget(LivingEntity target) {
        EntityTargetLivingEntityEvent event = new EntityTargetLivingEntityEvent(this, target);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            this.target = target;
        }
        return !event.isCancelled();
    }

    @Override
    public LivingEntity getTarget() {
        return target;
    }
}
