/*
 * Contract for a player command: the aliases it answers, its handler and its permission string.
 */
package me.miratix.uniquecount.command;

import java.util.Collection;

import org.bukkit.entity.Player;

public interface CmdExtend {
    
    Collection<String> getAliases();

    void execute(Player player, String[] args);

    String getPermission();
}
