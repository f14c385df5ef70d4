/*
 * Base type that every subcommand extends, receiving the sender and its argument array.
 */
package net.zenrenex.bundles.command;

import org.bukkit.command.CommandSender;

public abstract class Command {

    public abstract void onCommand(CommandSender sender, String[] args);
}
