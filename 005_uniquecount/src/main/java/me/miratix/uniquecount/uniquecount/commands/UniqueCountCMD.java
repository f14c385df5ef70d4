/*
 * Player command that replies with the module's distinct-address count, using red and grey
 * formatting codes.
 */
package me.miratix.uniquecount.uniquecount.commands;

import me.miratix.uniquecount.command.CommandBase;
import me.miratix.uniquecount.uniquecount.UniqueCountManager;

import org.bukkit.entity.Player;

public class UniqueCountCMD extends CommandBase<UniqueCountManager> {

    public UniqueCountCMD(UniqueCountManager module, String permission, String... aliases) {
        super(module, permission, aliases);
    }

    @Override
    public void execute(Player player, String[] args) {
        // The count is recomputed on every call rather than cached, so it reflects the players
        // online at that moment.
        player.sendMessage("§cUnique Online Player Count: §7" + getModule().getUniqueCount());
    }
}
