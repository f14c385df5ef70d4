package net.zenrenex.bundles.utils;

import net.zenrenex.bundles.Main;
import net.zenrenex.bundles.utils.set.ObjectSet;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Utils {

    private static final Utils instance = new Utils();

    public static Utils getInstance() {
        return instance;
    }

    /**
     * Sends the message stored under the key in config.yml, with each placeholder replaced by its
     * value and colour codes translated.
     */
    public void sendMessage(CommandSender sender, String key, ObjectSet... sets) {
        String message = Main.getInstance().getConfig().getString(key);
        for (ObjectSet set : sets) {
            message = message.replace(set.getKey(), String.valueOf(set.getValue()));
        }
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
    }

    /**
     * Sends each line as given, colour codes translated.
     */
    public void sendNonConfigMessage(Player player, String... lines) {
        for (String line : lines) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', line));
        }
    }

    public boolean isInteger(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
