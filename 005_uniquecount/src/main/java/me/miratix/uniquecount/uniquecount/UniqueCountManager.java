/*
 * Module that, once constructed, registers the uniquecount command (aliases uniquecount and uc,
 * permission uniquecount.use) and counts online players by distinct address.
 */
package me.miratix.uniquecount.uniquecount;

import java.util.Set;
import java.util.stream.Collectors;

import me.miratix.uniquecount.UniqueCount;
import me.miratix.uniquecount.module.Module;
import me.miratix.uniquecount.uniquecount.commands.UniqueCountCMD;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class UniqueCountManager extends Module {

    public UniqueCountManager(JavaPlugin plugin) {
        super(plugin);

        // Needs UniqueCount.get() already set, so this constructor only works after onEnable has
        // run.
        UniqueCount.get().getCommandManager().addCommand(new UniqueCountCMD(this, "uniquecount.use", "uniquecount", "uc"));
    }

    // Number of distinct IP addresses among the online players
    public int getUniqueCount() {
        // Collecting host-address strings into a Set drops duplicates, so three players sharing
        // two addresses give 2.
        Set<String> ips = Bukkit.getOnlinePlayers().stream().map(player -> player.getAddress().getAddress().getHostAddress()).collect(Collectors.toSet());
        return ips.size();
    }
}
