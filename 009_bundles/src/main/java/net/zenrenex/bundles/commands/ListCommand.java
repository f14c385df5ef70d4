/*
 * Opens the bundle list menu when the sender is a player. Any other sender, such as the console,
 * gets no menu and no reply.
 */
package net.zenrenex.bundles.commands;

import net.zenrenex.bundles.command.Command;
import net.zenrenex.bundles.command.CommandInfo;
import net.zenrenex.bundles.menu.ListMenu;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@CommandInfo(aliases = {"list", "ls"}, description = "Lists all bundles in a GUI.", permission = "list", usage = "")
public class ListCommand extends Command {

    @Override
    public void onCommand(CommandSender sender, String[] args) {
        if (sender instanceof Player) {
            new ListMenu((Player) sender);
        }
    }
}
