/*
 * Handles the /creeper command, which lets holders of creeper.admin and the server console put a
 * stack of one of four custom creeper eggs into an online player's inventory. onCommand splits on
 * sender type: players get the help menu, the type list or the give flow with chat feedback, while
 * the console only runs the give flow and gets no replies. Each give builds its stack through the
 * matching egg builder on the plugin instance passed to the constructor, then tells the target.
 * Chat text uses '&' colour codes that translate converts before sending.
 */
package net.ixmelio.creepers.Commands;

import net.ixmelio.creepers.ExtraCreepers;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CreeperCommand implements CommandExecutor {
	
	/**
	 * Plugin whose egg builders supply every stack this command hands out; set once in the
	 * constructor.
	 */
	public ExtraCreepers plugin;
    public CreeperCommand(ExtraCreepers instance) {
        plugin = instance;
    }
	
	/**
	 * Always returns true, so Bukkit never prints the command's usage text; failures are reported
	 * in chat or not at all. The permission check applies only to players.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("creeper")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				// A player without creeper.admin gets no reply, because this if has no else.
				if(sender.hasPermission("creeper.admin")) {
					if (args.length == 0) {
						sendHelp(player);
						return true;
					}else if(args[0].equalsIgnoreCase("give")) {
						// give needs four arguments: give, player name, type and amount. For
						// example, /creeper give <player> winged 3 parses args[3]="3" and builds a
						// stack of 3.
						if (args.length < 4) {
							sendHelp(player);
						}else {
							// Null when no online player matches args[1], which leads to the
							// online-player message below.
							Player target = Bukkit.getServer().getPlayer(args[1]);
							if(target != null) {
								// Types match case-insensitively; an unknown type falls through to
								// the help menu.
								if(args[2].equalsIgnoreCase("throwable")) {
									try {
										// parseInt runs before addItem, so a non-numeric amount
										// throws before anything is given, and only the error
										// message is sent.
										target.getInventory().addItem(plugin.ThrowableCreeper( Integer.parseInt( args[3] ) ) );
										player.sendMessage(translate("&dCreepers &8» &7You have given &d&n"+target.getName()+"&7 a Throwable Creeper Egg."));
										
										target.sendMessage(translate("&dCreepers &8» &7You have recieved a Throwable Creeper Egg."));
									}catch (NumberFormatException e) {
										 player.sendMessage(translate("&dCreepers &8» &7You must specify a number for an amount."));
									}
								}else if(args[2].equalsIgnoreCase("charged")) {
									try {
										target.getInventory().addItem(plugin.ChargedCreeper( Integer.parseInt( args[3] ) ) );
										player.sendMessage(translate("&dCreepers &8» &7You have given &d&n"+target.getName()+"&7 a Charged Creeper Egg."));
										
										target.sendMessage(translate("&dCreepers &8» &7You have recieved a Charged Creeper Egg."));
									}catch (NumberFormatException e) {
										 player.sendMessage(translate("&dCreepers &8» &7You must specify a number for an amount."));
									}
                                                                }else if(args[2].equalsIgnoreCase("chargedthrowable")) {
									try {
										target.getInventory().addItem(plugin.ChargedThrowCreeper( Integer.parseInt( args[3] ) ) );
										player.sendMessage(translate("&dCreepers &8» &7You have given &d&n"+target.getName()+"&7 a Charged Throwable Creeper Egg."));
										
										target.sendMessage(translate("&dCreepers &8» &7You have recieved a Charged Throwable Creeper Egg."));
									}catch (NumberFormatException e) {
										 player.sendMessage(translate("&dCreepers &8» &7You must specify a number for an amount."));
									}
								} else if(args[2].equalsIgnoreCase("winged")) {
									try {
										target.getInventory().addItem(plugin.WingedCreeper( Integer.parseInt( args[3] ) ) );
										player.sendMessage(translate("&dCreepers &8» &7You have given &d&n"+target.getName()+"&7 a Winged Creeper Egg."));
										
										target.sendMessage(translate("&dCreepers &8» &7You have recieved a Winged Creeper Egg."));
									}catch (NumberFormatException e) {
										 player.sendMessage(translate("&dCreepers &8» &7You must specify a number for an amount."));
									}
								}else {
									sendHelp(player);
								}
							}else {
								player.sendMessage(translate("&dCreepers &8» &7You must specify a online player."));
							}
						}
					}else if(args[0].equalsIgnoreCase("types")) {
						player.sendMessage(translate("&7&m---------------------"));
						player.sendMessage(translate("&d&lExtra Creepers"));
						player.sendMessage(translate(""));
						player.sendMessage(translate("&d* &7Charged"));
						player.sendMessage(translate("&d* &7Throwable"));
                                                player.sendMessage(translate("&d* &7Winged"));
                                                player.sendMessage(translate("&d* &7ChargedThrowable"));
						player.sendMessage(translate(""));
						player.sendMessage(translate("&7&oCreated by ExampleDev"));
						player.sendMessage(translate("&7&m---------------------"));
					}
				}
			}else if(sender instanceof ConsoleCommandSender) {
				if (args.length < 4) {
					return true;
				}
				Player target = Bukkit.getServer().getPlayer(args[1]);
				if (target == null) {
					return true;
				}
				if(args[2].equalsIgnoreCase("throwable")) {
					try {
						target.getInventory().addItem(plugin.ThrowableCreeper( Integer.parseInt( args[3] ) ) );
						target.sendMessage(translate("&dCreepers &8» &7You have recieved a Throwable Creeper Egg."));
					}catch (NumberFormatException e) {
					}
				}else if(args[2].equalsIgnoreCase("charged")) {
					try {
						target.getInventory().addItem(plugin.ChargedCreeper( Integer.parseInt( args[3] ) ) );
						target.sendMessage(translate("&dCreepers &8» &7You have recieved a Charged Creeper Egg."));
					}catch (NumberFormatException e) {
					}
                                } else if(args[2].equalsIgnoreCase("chargedthrowable")) {
					try {
						target.getInventory().addItem(plugin.ChargedThrowCreeper( Integer.parseInt( args[3] ) ) );
						target.sendMessage(translate("&dCreepers &8» &7You have recieved a Charged Throwable Creeper Egg."));
					}catch (NumberFormatException e) {
					}
                                } else if(args[2].equalsIgnoreCase("winged")) {
					try {
						target.getInventory().addItem(plugin.WingedCreeper( Integer.parseInt( args[3] ) ) );
						target.sendMessage(translate("&dCreepers &8» &7You have recieved a Winged Creeper Egg."));
					}catch (NumberFormatException e) {
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * Prints the command syntax; used for no arguments, a short give or an unknown type.
	 */
	public void sendHelp(Player player) {
		player.sendMessage(translate("&7&m---------------------"));
		player.sendMessage(translate("&d&lExtra Creepers"));
		player.sendMessage(translate(""));
		player.sendMessage(translate("&d* &7/creeper give <player> <type> <amount>"));
		player.sendMessage(translate("&d* &7/creeper types"));
		player.sendMessage(translate(""));
		player.sendMessage(translate("&7&oCreated by ExampleDev"));
		player.sendMessage(translate("&7&m---------------------"));
	}
	
	/**
	 * Turns '&'-prefixed codes into chat colours; for example, "&dCreepers" shows in light purple.
	 */
	public String translate(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

}
