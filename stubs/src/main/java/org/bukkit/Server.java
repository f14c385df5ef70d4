// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

    Logger getLogger();

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    Player getPlayer(String name);

    Collection<? extends Player> getOnlinePlayers();

    ConsoleCommandSender getConsoleSender();

    World getWorld(String name);

    List<World> getWorlds();

    /**
     * Sends the message to every player and the console; returns how many players got it.
     */
    int broadcastMessage(String message);

    /**
     * Sends the message to the players and the console that hold the permission.
     */
    int broadcast(String message, String permission);

    boolean dispatchCommand(CommandSender sender, String commandLine);

    PluginCommand getPluginCommand(String name);

    String getIp();

    int getPort();

    Inventory createInventory(InventoryHolder owner, int size, String title);
}
