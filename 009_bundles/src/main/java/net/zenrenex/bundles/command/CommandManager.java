package net.zenrenex.bundles.command;

import java.util.Arrays;
import java.util.List;

import net.zenrenex.bundles.commands.GiveCommand;
import net.zenrenex.bundles.commands.GiveRandomCommand;
import net.zenrenex.bundles.commands.ListCommand;
import net.zenrenex.bundles.commands.ReloadCommand;
import net.zenrenex.bundles.utils.Utils;
import net.zenrenex.bundles.utils.set.ObjectSet;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Executor of /bundles. The first argument picks the subcommand by its aliases, and the rest are
 * passed on to it.
 */
public class CommandManager implements CommandExecutor {

    private final List<Command> commands = Arrays.asList(new GiveCommand(), new GiveRandomCommand(), new ListCommand(), new ReloadCommand());

    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
        for (Command subcommand : commands) {
            CommandInfo info = subcommand.getClass().getAnnotation(CommandInfo.class);
            if (args.length > 0 && Arrays.stream(info.aliases()).anyMatch(args[0]::equalsIgnoreCase)) {
                if (!sender.hasPermission("bundles." + info.permission())) {
                    Utils.getInstance().sendMessage(sender, "NO_PERMISSION");
                    return true;
                }
                subcommand.onCommand(sender, Arrays.copyOfRange(args, 1, args.length));
                return true;
            }
        }

        // No argument, or one that no subcommand has: the help.
        Utils.getInstance().sendMessage(sender, "HELP_HEADER");
        for (Command subcommand : commands) {
            CommandInfo info = subcommand.getClass().getAnnotation(CommandInfo.class);
            String usage = info.usage().isEmpty() ? info.aliases()[0] : info.aliases()[0] + " " + info.usage();
            Utils.getInstance().sendMessage(sender, "HELP_COMMAND", new ObjectSet("%command%", usage), new ObjectSet("%description%", info.description()));
        }
        return true;
    }
}
