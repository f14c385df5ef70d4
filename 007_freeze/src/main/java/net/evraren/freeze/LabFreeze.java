/*
 * Lets holders of freeze.admin toggle a freeze on an online player with /freeze. The command
 * handler and the three event handlers share one list of frozen player ids. The move handler sends
 * a frozen player back to where each move began, and the two damage handlers cancel a
 * player-on-player hit when either side is frozen.
 */
package net.evraren.freeze;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class LabFreeze extends JavaPlugin implements Listener{
	public void onEnable() {
			// This registration connects onMove and both damage handlers; without it /freeze would
			// only change the list.
			Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	
	public void onDisable() {
		
	}
	
	
	/**
	 * Toggled by /freeze; membership alone decides whether a player's movement and
	 * player-versus-player hits are blocked. Players are kept by id, so a frozen player who
	 * logs out and back in is still frozen.
	 */
	ArrayList<UUID> frozen = new ArrayList<UUID>();
	
	public boolean onCommand(CommandSender s, Command c, String l, String[] args) {
		if(c.getName().equalsIgnoreCase("freeze")) {
			if(!s.hasPermission("freeze.admin")) {
				s.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dFreeze &8» &cYou do not have permission to this command&7."));
				return true;
			}
			// Exactly one argument is accepted, so "/freeze a b" gets the same usage message as a
			// bare "/freeze".
			if(args.length == 0 || args.length > 1) {
				s.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dFreeze &8» &7Usage: /freeze [player]"));
				return true;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(target == null) {
				s.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dFreeze &8» &7Please specify a online player."));
				return true;
			}
			// Running /freeze again on a frozen player removes the id, so the command is a toggle.
			if(frozen.contains(target.getUniqueId())) {
				s.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dFreeze &8» &7You have unfrozen &d&n"+target.getName()+"&r&7."));
				target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dFreeze &8» &7You have been unfrozen by &d&n"+s.getName()+"&r&7."));
				frozen.remove(target.getUniqueId());
			}else {
				s.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dFreeze &8» &7You have frozen &d&n"+target.getName()+"&r&7."));
				target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&dFreeze &8» &7You have been frozen by &d&n"+s.getName()+"&r&7."));
				frozen.add(target.getUniqueId());
			}
		}
		// Returning true for every command keeps Bukkit from printing the command's usage text
		// itself.
		return true;
	}
	
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if(frozen.contains(e.getPlayer().getUniqueId())) {
			// Teleporting to the event's from-location undoes the step, including any change of
			// facing.
			e.getPlayer().teleport(e.getFrom());
			return;
		}
	}
	
	@EventHandler
	public void onAttack(EntityDamageByEntityEvent e) {
		// The damager must itself be a Player, so arrows and other projectiles are never checked.
		if(e.getDamager() instanceof Player && e.getEntity() instanceof Player) {
			if (frozen.contains(e.getDamager().getUniqueId())) {
				e.getDamager().sendMessage(ChatColor.translateAlternateColorCodes('&', "&dFreeze &8» &7You have can not attack while frozen&r&7."));
				e.setCancelled(true);
			}
		}
	}
	
	
	@EventHandler
	public void onAttack2(EntityDamageByEntityEvent e) {
		if(e.getDamager() instanceof Player && e.getEntity() instanceof Player) {
			// Both handlers can cancel the same hit, so when both players are frozen the attacker
			// gets both messages.
			if(frozen.contains(e.getEntity().getUniqueId())) {
				e.getDamager().sendMessage(ChatColor.translateAlternateColorCodes('&', "&dFreeze &8» &7This player is currently frozen&r&7."));
				e.setCancelled(true);
			}
		}
	}
}
