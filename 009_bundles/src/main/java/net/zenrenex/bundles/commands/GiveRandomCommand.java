/*
 * Works like the give subcommand, except that the second argument is a comma-separated list of
 * bundle names and one of them is picked at random before the lookup. Player, bundle and amount
 * checks run in that order, and each failure sends one error message and stops. The chosen
 * bundle's item is added with the given amount, and leftovers are dropped at the player's feet.
 */
package net.zenrenex.bundles.commands;

import java.util.concurrent.ThreadLocalRandom;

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

@CommandInfo(aliases = {"giverandom", "grb", "gr"}, description = "Give a random bundle to players using this command.", permission = "giverandom", usage = "(player) (bundles) (amount)")
public class GiveRandomCommand extends Command {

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

        // For example "a,b,c" gives three candidates, and "a," gives just one because split drops
        // trailing empty strings.
        String[] bundles = args[1].split(",");

        // nextInt(n) returns 0 to n-1, so each entry is equally likely and a repeated name gains
        // weight: "a,a,b" picks a two times in three.
        String bundleName = bundles[ThreadLocalRandom.current().nextInt(bundles.length)];

        Bundle bundle = Main.getInstance().getBundleManager().getBundle(bundleName);
        // Only the picked name is looked up, so one unknown name in the list makes some runs fail
        // while others succeed.
        if (bundle == null) {
            Utils.getInstance().sendMessage(sender, "BUNDLE_NOT_FOUND");
            return;
        }

        if (Utils.getInstance().isInteger(args[2])) {
            int amount = Integer.parseInt(args[2]);

            ItemStack item = new ItemStack(bundle.getItem());
            item.setAmount(amount);

            // Stacks that do not fit in the inventory are dropped at the player's location instead
            // of being lost.
            player.getInventory().addItem(item).values().forEach(drop -> player.getLocation().getWorld().dropItem(player.getLocation(), drop));
            player.updateInventory();

            Utils.getInstance().sendMessage(player, "BUNDLE_RECEIVE", new ObjectSet("%amount%", amount), new ObjectSet("%bundle%", bundle.getName()));
            Utils.getInstance().sendMessage(sender, "BUNDLE_GIVE", new ObjectSet("%player%", player.getName()), new ObjectSet("%amount%", amount), new ObjectSet("%bundle%", bundle.getName()));
        } else {
            Utils.getInstance().sendMessage(sender, "INVALID_NUMBER");
        }

    }
}
