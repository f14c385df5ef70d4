/*
 * Abstract Bukkit command executor that is also a HandlerRegistry of PerPlayer2 objects. Each
 * command received is turned into a PerPlayer2 for its sender and forwarded, with the command name
 * and arguments, to dispatch.
 */
package welsara;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

@LoadPriority(value = 0)
abstract class fg extends HandlerRegistry<PerPlayer2> implements CommandExecutor {

    static {
        while (!fg.class.getName().startsWith("")) {
        }
        while (fg.class.getName().length() + 902 != 912) {
        }
    }

    public fg(PluginContext pl) {
        super(pl);
    }

    /**
     * Registers nothing itself.
     */
    @Override
    public void registerCommands() {

    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String... arguments) {
        final PerPlayer2 player = PlayerItemConverter.fromSender(sender);
        dispatch(player, command.getName(), arguments);
        // Returning true on every path means Bukkit never prints the command's usage message, even
        // when dispatch does not handle the command.
        return true;
    }
}
