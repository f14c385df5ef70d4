package net.evraren.boss.util;

import org.bukkit.ChatColor;

public class Strings {

	/**
	 * Turns '&' colour codes, as the config writes them, into the server's.
	 */
	public static String format(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}
}
