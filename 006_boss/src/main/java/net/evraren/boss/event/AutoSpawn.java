/*
 * A repeating task that spawns the boss at the saved point and broadcasts the configured spawn
 * message. It does nothing until a spawn point has been set.
 */
package net.evraren.boss.event;

import java.io.File;

import net.evraren.boss.LabBoss;
import net.evraren.boss.util.Strings;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.scheduler.BukkitRunnable;

public class AutoSpawn extends BukkitRunnable {

	public LabBoss plugin;
	public AutoSpawn(LabBoss instance) {
		plugin = instance;
	}
	
   @Override
   public void run() {
	   // The spawn keys are read from location.yml, where setspawn writes them, as forcestart does.
	   FileConfiguration conf = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "location.yml"));
	   // When no spawn point is set, the run is skipped silently and the timer keeps going.
	   if (conf.getBoolean("Spawn-Location.set")) {
			double x = conf.getDouble("Spawn-Location.x");
			double y = conf.getDouble("Spawn-Location.y");
			double z = conf.getDouble("Spawn-Location.z");
			Location location = new Location(Bukkit.getServer().getWorld(conf.getString("Spawn-Location.world")), x, y, z);
			// spawnFrankenstein removes any boss still alive first, so repeated runs replace the
			// boss rather than adding another.
			plugin.spawnFrankenstein(location);
			Bukkit.getServer().broadcastMessage(Strings.format(plugin.getConfig().getString("Frankenstein-Spawn")));
			return;
	   }
   }
   
}
