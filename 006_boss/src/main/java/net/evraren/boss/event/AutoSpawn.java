package net.evraren.boss.event;

import net.evraren.boss.LabBoss;
import net.evraren.boss.util.Strings;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Repeating task started in onEnable. Each run replaces any existing boss and broadcasts the spawn
 * message.
 */
public class AutoSpawn extends BukkitRunnable {

	public LabBoss plugin;
	public AutoSpawn(LabBoss instance) {
		plugin = instance;
	}
	
   @Override
   public void run() {
	   // The spawn keys here are read through getConfig().
	   if (plugin.getConfig().getBoolean("Spawn-Location.set")) {
			double x = plugin.getConfig().getDouble("Spawn-Location.x");
			double y = plugin.getConfig().getDouble("Spawn-Location.y");
			double z = plugin.getConfig().getDouble("Spawn-Location.z");
			Location location = new Location(Bukkit.getServer().getWorld(plugin.getConfig().getString("Spawn-Location.world")), x, y, z);
			plugin.spawnFrankenstein(location);
			Bukkit.getServer().broadcastMessage(Strings.format(plugin.getConfig().getString("Frankenstein-Spawn")));
			return;
	   }
   }
   
}
