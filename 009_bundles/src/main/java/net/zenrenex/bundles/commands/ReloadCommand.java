/*
 * Reloads the plugin config, then rebuilds the bundle list from it. When done, it sends the sender
 * the time the reload took in milliseconds.
 */
package net.zenrenex.bundles.commands;

import net.zenrenex.bundles.Main;
import net.zenrenex.bundles.command.Command;
import net.zenrenex.bundles.command.CommandInfo;
import net.zenrenex.bundles.utils.Utils;
import net.zenrenex.bundles.utils.set.ObjectSet;

import org.bukkit.command.CommandSender;
import org.bukkit.event.HandlerList;

@CommandInfo(aliases = {"reload", "rl"}, description = "Reloads plugin's configuration.", permission = "reload", usage = "")
public class ReloadCommand extends Command {

    @Override
    public void onCommand(CommandSender sender, String[] args) {
        Utils.getInstance().sendMessage(sender, "RELOADING");

        long startTime = System.currentTimeMillis();

        // reload config
        Main.getInstance().reloadConfig();

        // unregister bundles
        Main.getInstance().getBundleManager().getBundles().forEach(HandlerList::unregisterAll);
        // The old bundles were just removed from every handler list, so after init builds new ones
        // only the new instances handle events.
        Main.getInstance().getBundleManager().getBundles().clear();

        // initialize bundles once again
        Main.getInstance().getBundleManager().init();

        // The elapsed time is the wall-clock difference in milliseconds, for example 1000 to 1042
        // gives 42.
        Utils.getInstance().sendMessage(sender, "RELOAD", new ObjectSet("%time%", (System.currentTimeMillis() - startTime)));
    }
}
