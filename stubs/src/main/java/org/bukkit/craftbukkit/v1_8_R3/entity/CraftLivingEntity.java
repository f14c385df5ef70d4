// Stand-in for the server: the plain implementation behind the Bukkit API, and the host's part.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public abstract class CraftLivingEntity extends CraftEntity implements LivingEntity {

    private final EntityEquipment equipment = new EntityEquipment();
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private double health = 20;
    private double maxHealth = 20;

    protected CraftLivingEntity(Location location) {
        super(location);
    }

    /**
     * The source hits this entity: the damage event runs first, and the damage is taken unless a
     * handler cancelled it.
     */
    @Override
    public void damage(double amount, Entity source) {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(source, this, DamageCause.ENTITY_ATTACK,
                amount);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            damage(event.getDamage());
        }
    }

    /**
     * Health drops by the amount; a mob that reaches 0 dies, with its death event and drops.
     */
    @Override
    public void damage(double amount) {
        health = Math.max(0, health - amount);
        if (health == 0 && !isDead() && !(this instanceof Player)) {
            List<ItemStack> drops = new ArrayList<>(getDeathDrops());
            Bukkit.getPluginManager().callEvent(new EntityDeathEvent(this, drops));
            for (ItemStack drop : drops) {
                getWorld().dropItem(getLocation(), drop);
            }
            remove();
        }
    }

    protected List<ItemStack> getDeathDrops() {
        return new ArrayList<>();
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", but was " + health);
        }
        this.health = health;
    }

    @Override
    public double getMaxHealth() {
        return maxHealth;
    }

    @Override
    public void setMaxHealth(double health) {
        maxHealth = health;
        this.health = Math.min(this.health, health);
    }

    @Override
    public Location getEyeLocation() {
        return getLocation().add(0, 1.62, 0);
    }

    @Override
    public EntityEquipment getEquipment() {
        return equipment;
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    @Override
    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }
}
