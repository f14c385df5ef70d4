/*
 * Listens to fights with the boss, which it finds by a stripped name starting with "FRANKENSTEIN".
 * When a player hits the boss, the boss's name is refreshed, the damage is added to the plugin's
 * shared damage map, and the horde, effect and launch abilities each roll their chance
 * independently. When the boss hits a player, the area handler damages every player nearby. A boss
 * death clears the drops and hands ranking and loot to DeathLoot. A minion death only clears the
 * drops.
 */
package net.evraren.boss.event;

import java.util.concurrent.ThreadLocalRandom;

import net.evraren.boss.LabBoss;
import net.evraren.boss.util.Strings;
import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class BossEvents implements Listener {

	public LabBoss plugin;
	public BossEvents(LabBoss instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		if (e.getEntity() instanceof Zombie) {
		if (e.getDamager() instanceof Player) {
		if (e.getEntity().getCustomName() != null) {
		if (ChatColor.stripColor(e.getEntity().getCustomName()).startsWith("FRANKENSTEIN")) {
			Player p = (Player) e.getDamager();
			// The event fires before the hit is applied, so the health shown is the value before
			// this hit.
			e.getEntity().setCustomName(Strings.format(plugin.getConfig().getString("Frankenstein.name").replace("<health>", Integer.toString((int) ((Damageable) e.getEntity()).getHealth())).replace("<maxhealth>", Integer.toString((int) ((Damageable) e.getEntity()).getMaxHealth()))));
			if (plugin.damage.containsKey(p.getName())) {
				// Damage is truncated to an int before it is added, so a 7.5 hit counts as 7.
				plugin.damage.put(p.getName(), plugin.damage.get(p.getName()) + (int) e.getDamage());
			} else {
				plugin.damage.put(p.getName(), (int) e.getDamage());
			}
		}
		}
		}
		}
	}
	
	@EventHandler
	public void onHorde(EntityDamageByEntityEvent e) {
		if (e.getEntity() instanceof Zombie) {
		if (e.getDamager() instanceof Player) {
		if (e.getEntity().getCustomName() != null) {
		if (ChatColor.stripColor(e.getEntity().getCustomName()).startsWith("FRANKENSTEIN")) {
			// nextInt(0, 101) gives 0 to 100, and the hit triggers when the roll is below the
			// configured value. A value of 25 triggers on 25 of 101 outcomes, 0 never triggers,
			// and 101 or more always triggers.
			int randomNum = ThreadLocalRandom.current().nextInt(0, 101);
			if (randomNum < plugin.getConfig().getInt("Abilities.horde")) {
				plugin.spawnHorde(e.getEntity().getLocation());
				// After 600 ticks, 30 seconds, this removes every zombie with "isMinion" in the
				// world, including minions from other hordes that are still alive.
				Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
					@Override
					public void run() {
						for (Entity entity : e.getEntity().getWorld().getEntities()) {
							if (entity instanceof Zombie) {
								if (entity.hasMetadata("isMinion")) {
									entity.remove();
								}
							}
						}
					}
				}, 600L);
			}
		}
		}
		}
		}
	}
	
	@EventHandler
	public void onArea(EntityDamageByEntityEvent e) {
		if (e.getEntity() instanceof Player) {
		if (e.getDamager() instanceof Zombie) {
		if (e.getDamager().getCustomName() != null) {
		if (ChatColor.stripColor(e.getDamager().getCustomName()).startsWith("FRANKENSTEIN")) {
			// Each hit from the boss also deals 18 damage to every player within 5 blocks of the
			// boss, including the player who was hit if they are in range.
			for (Entity entity : e.getDamager().getNearbyEntities(5, 5, 5)) {
				if (entity instanceof Player) {
					Player player = (Player) entity;
					player.damage(18);
				}	
			}
		}
		}
		}
		}
	}
	
	@EventHandler
	public void onEffect(EntityDamageByEntityEvent e) {
		if (e.getEntity() instanceof Zombie) {
		if (e.getDamager() instanceof Player) {
		if (e.getEntity().getCustomName() != null) {
		if (ChatColor.stripColor(e.getEntity().getCustomName()).startsWith("FRANKENSTEIN")) {
			int randomNum = ThreadLocalRandom.current().nextInt(0, 101);
			if (randomNum < plugin.getConfig().getInt("Abilities.effect")) {
				for (Entity entity : e.getEntity().getNearbyEntities(5, 5, 5)) {
					if (entity instanceof Player) {
						Player player = (Player) entity;
						// 200 ticks is 10 seconds. Amplifier 0 is level I.
						player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 200, 0));
						player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 200, 0));
						double x = e.getEntity().getLocation().getX();
						double y = e.getEntity().getLocation().getY() + 2;
						double z = e.getEntity().getLocation().getZ();
						Location loc = new Location(e.getEntity().getWorld(), x, y, z);
						@SuppressWarnings("deprecation")
						Effect effect = Effect.VILLAGER_THUNDERCLOUD;
						// The cloud plays once for each affected player, all at the same spot 2
						// blocks above the boss.
						e.getEntity().getWorld().playEffect(loc, effect, 15);
					}
				}
			}
		}
		}
		}
		}
	}
	
	@EventHandler
	public void onLaunch(EntityDamageByEntityEvent e) {
		if (e.getEntity() instanceof Zombie) {
		if (e.getDamager() instanceof Player) {
		if (e.getEntity().getCustomName() != null) {
		if (ChatColor.stripColor(e.getEntity().getCustomName()).startsWith("FRANKENSTEIN")) {
			int randomNum = ThreadLocalRandom.current().nextInt(0, 101);
			if (randomNum < plugin.getConfig().getInt("Abilities.launch")) {
				for (Entity entity : e.getEntity().getNearbyEntities(5, 5, 5)) {
					if (entity instanceof Player) {
						Player player = (Player) entity;
						// The velocity is fixed, so players are thrown in the same direction
						// whatever their position.
						player.setVelocity(new Vector(2, 1, 2));
						double x = e.getEntity().getLocation().getX();
						double y = e.getEntity().getLocation().getY() + 2;
						double z = e.getEntity().getLocation().getZ();
						Location loc = new Location(e.getEntity().getWorld(), x, y, z);
						@SuppressWarnings("deprecation")
						Effect effect = Effect.HAPPY_VILLAGER;
						e.getEntity().getWorld().playEffect(loc, effect, 15);
					}
				}
			}
		}
		}
		}
		}
	}
	
	@EventHandler
	public void onDeath(EntityDeathEvent e) {
		if (e.getEntity() instanceof Zombie) {
		if (e.getEntity().getCustomName() != null) {
		if (ChatColor.stripColor(e.getEntity().getCustomName()).startsWith("FRANKENSTEIN")) {
			// The boss's normal drops are replaced by the loot commands that DeathLoot runs.
			e.getDrops().clear();
			plugin.DeathLoot();
		} else if (e.getEntity().getCustomName() != null) {
		// Minions drop nothing. Other named zombies fall through unchanged.
		if (ChatColor.stripColor(e.getEntity().getCustomName()).equals("Frankenstein Minion")) {
			e.getDrops().clear();
		}
		}
		}
		}
	}
	
}
