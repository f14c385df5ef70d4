/*
 * Handles the give subcommand by checking three arguments in turn: an online player name, a
 * configured bundle name and an integer amount. Each failed check sends one configured error
 * message and stops. On success a stack of the bundle's item with that amount goes into the
 * player's inventory. The recipient and the sender are then each sent a configured message with
 * its placeholders filled in.
 */
package net.zenrenex.bundles.commands;

import net.zenrenex.bundles.Main;
import net.zenrenex.bundles.command.Command;
import net.zenrenex.bundles.command.CommandInfo;
import net.zenrenex.bundles.objects.Bundle;
import net.zenrenex.bundles.utils.Utils;
import net.zenrenex.bundles.utils.set.ObjectSet;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@CommandInfo(aliases = {"give", "gb"}, description = "Give bundles to players using this command.", permission = "give", usage = "(player) (bundle) (amount)")
public class GiveCommand extends Command {

    @Override
    public void onCommand(CommandSender sender, String[] args) {
        if (args.length < 3) {
            Utils.getInstance().sendMessage(sender, "INVALID_USAGE");
            return;
        }

        Player player = Bukkit.getPlayer(args[0]);
        if (player == null) {
            Utils.getInstance().sendMessage(sender, "INVALID_PLAYER");
            return;
        }

        Bundle bundle = Main.getInstance().getBundleManager().getBundle(args[1]);
        if (bundle == null) {
            Utils.getInstance().sendMessage(sender, "BUNDLE_NOT_FOUND");
            return;
        }

        if (Utils.getInstance().isInteger(args[2])) {
            int amount = Integer.parseInt(args[2]);

            // Copying the bundle's item means setting the amount here leaves the bundle's own
            // stack unchanged.
            ItemStack item = new ItemStack(bundle.getItem());
            item.setAmount(amount);

            // addItem returns the stacks that did not fit, and each one is dropped at the player's
            // location, so a full inventory loses nothing.
            player.getInventory().addItem(item).values().forEach(drop -> player.getLocation().getWorld().dropItem(player.getLocation(), drop));
            player.updateInventory();

            // The recipient and the sender get separate messages, and only the sender's names the
            // player.
            Utils.getInstance().sendMessage(player, "BUNDLE_RECEIVE", new ObjectSet("%amount%", amount), new ObjectSet("%bundle%", bundle.getName()));
            Utils.getInstance().sendMessage(sender, "BUNDLE_GIVE", new ObjectSet("%player%", player.getName()), new ObjectSet("%amount%", amount), new ObjectSet("%bundle%", bundle.getName()));
        } else {
            Utils.getInstance().sendMessage(sender, "INVALID_NUMBER");
        }

    }
}
