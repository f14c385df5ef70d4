/*
 * Handles /frankenstein for players who have boss.admin. With no arguments it shows usage.
 * "forcestart" spawns the boss at the saved point and broadcasts the spawn message. "setspawn"
 * saves the sender's position to location.yml, the file that forcestart and AutoSpawn read. Both
 * subcommands reload the file from disk each time, so a new spawn point takes effect without a
 * restart.
 */
package net.evraren.boss.command;

import java.io.File;
import java.io.IOException;

import net.evraren.boss.LabBoss;
import net.evraren.boss.util.Strings;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class BossCommand implements CommandExecutor {

	public LabBoss plugin;
	public BossCommand(LabBoss instance) {
		plugin = instance;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(command.getName().equalsIgnoreCase("frankenstein")) {
			// Players only, because both subcommands use the sender's location or send the sender
			// messages.
			if (!(sender instanceof Player)) {
				sender.sendMessage(Strings.format("&dBoss &8» &7Only players can use this command!"));
				return true;
			}
			Player p = (Player) sender;
			
			if (!sender.hasPermission("boss.admin")) {
				p.sendMessage(Strings.format("&dBoss &8» &7You do not have permission to this command!"));
				return true;
			}
			
			if (args.length == 0) {
				p.sendMessage(Strings.format("&8&m-----------------------"));
				p.sendMessage(Strings.format("&dFrankenstein:"));
				p.sendMessage(Strings.format(""));
				p.sendMessage(Strings.format("&dCommands:"));
				p.sendMessage(Strings.format("&d» &b/frankenstein forcestart"));
				p.sendMessage(Strings.format("&d» &b/frankenstein setspawn"));
				p.sendMessage(Strings.format("&8&m-----------------------"));
				return true;
			} 
			
			if (args[0].equalsIgnoreCase("forcestart")) {
				File file = new File(plugin.getDataFolder(), "location.yml");
				FileConfiguration conf = YamlConfiguration.loadConfiguration(file);
				// Nothing spawns until setspawn has stored the "set" flag. Without it the sender
				// is told to set a spawn point.
				if (conf.getBoolean("Spawn-Location.set")) {
					double x = conf.getDouble("Spawn-Location.x");
					double y = conf.getDouble("Spawn-Location.y");
					double z = conf.getDouble("Spawn-Location.z");
					// The world is looked up by its saved name. Pitch and yaw are not stored, so
					// the location uses default rotation.
					Location location = new Location(Bukkit.getServer().getWorld(conf.getString("Spawn-Location.world")), x, y, z);
					plugin.spawnFrankenstein(location);
					p.sendMessage(Strings.format("&dBoss &8» &7You have forced Frankenstein to spawn."));
					Bukkit.getServer().broadcastMessage(Strings.format(plugin.getConfig().getString("Frankenstein-Spawn")));
					return true;
				} else {
					p.sendMessage(Strings.format("&dBoss &8» &7You must set Frankenstein's spawnpoint!"));
					return true;
				}
			} if (args[0].equalsIgnoreCase("setspawn")) {
				File file = new File(plugin.getDataFolder(), "location.yml");
				FileConfiguration conf = YamlConfiguration.loadConfiguration(file);
				conf.set("Spawn-Location.x", p.getLocation().getX());
				conf.set("Spawn-Location.y", p.getLocation().getY());
				conf.set("Spawn-Location.z", p.getLocation().getZ());
				conf.set("Spawn-Location.world", p.getLocation().getWorld().getName());
				conf.set("Spawn-Location.set", true);
				try {
					// A failed save is only printed, and the success message is sent anyway.
					conf.save(file);
				} catch (IOException e) {
					e.printStackTrace();
				}
				p.sendMessage(Strings.format("&dBoss &8» &7You have set Frankenstein's spawnpoint!"));
				return true;
			}
		}
		// Returning true for unknown subcommands stops Bukkit from showing the plugin.yml usage
		// text.
		return true;
	}

}
