// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;

/**
 * A mob is about to take a living entity as its target.
 */
public class EntityTargetLivingEntityEvent extends EntityEvent implements Cancellable {

    private final LivingEntity target;
    private boolean cancel;

    public EntityTargetLivingEntityEvent(Entity entity, LivingEntity target) {
        super(entity);
        this.target = target;
    }

    public LivingEntity getTarget() {
        return target;
    }

    @Override
    public boolean isCancelled() {
        return cancel;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
