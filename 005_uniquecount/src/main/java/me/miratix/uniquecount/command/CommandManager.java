package me.miratix.uniquecount.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Runs the added commands when a player types one of their aliases. The aliases are given in code,
 * not in plugin.yml, so the typed line is caught before the server looks for the command.
 */
public class CommandManager implements Listener {

    private final List<CmdExtend> commands = new ArrayList<>();

    public CommandManager(JavaPlugin plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    public void addCommand(CmdExtend command) {
        commands.add(command);
    }

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent event) {
        // "/uc a b" gives the alias "uc" and the arguments [a, b].
        String[] words = event.getMessage().substring(1).split(" ");
        for (CmdExtend command : commands) {
            if (command.getAliases().stream().anyMatch(words[0]::equalsIgnoreCase)) {
                event.setCancelled(true);
                if (!event.getPlayer().hasPermission(command.getPermission())) {
                    event.getPlayer().sendMessage(ChatColor.RED + "You do not have permission to use this command.");
                    return;
                }
                command.execute(event.getPlayer(), Arrays.copyOfRange(words, 1, words.length));
                return;
            }
        }
    }
}
