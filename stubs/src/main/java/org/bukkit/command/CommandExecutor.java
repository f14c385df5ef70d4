// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
