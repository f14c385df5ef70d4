/*
 * On join, checks the player's name against two fixed names, ignoring case, and skips operators.
 * For a match it schedules a chat message 30 ticks later. The message gives the server address
 * from Main.getIP and the plugin's name, version and authors from its description.
 */
package net.zenrenex.bundles.listeners;

import net.zenrenex.bundles.Main;
import net.zenrenex.bundles.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PiracyListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // equalsIgnoreCase means any casing of either name matches.
        if (event.getPlayer().getName().equalsIgnoreCase("Orin") || event.getPlayer().getName().equalsIgnoreCase("Orinwell")) {
            Player player = event.getPlayer();

            if (player.isOp()) {
                // don't send message to operators
                return;
            }

            // At the standard 20 ticks per second the message arrives about 1.5 seconds after the
            // join. The address is read when the message is sent, not when the player joins.
            Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), () -> {
                Utils.getInstance().sendNonConfigMessage(player,
                        "&r",
                        "&e&lPLUGIN ALERT",
                        "&r",
                        "&7&oThis server (&f&o" + Main.getInstance().getIP() + "&7&o) is using a plugin made by &6&nOrinwell&7&o!",
                        "&r",
                        "&e&lPLUGIN DETAILS",
                        "&r",
                        " &6&l* &e&lName &f" + Main.getInstance().getDescription().getName(),
                        " &6&l* &e&lVersion &fv" + Main.getInstance().getDescription().getVersion(),
                        " &6&l* &e&lAuthor(s) &f" + Main.getInstance().getDescription().getAuthors().toString().replace("[", "").replace("]", ""),
                        "&r",
                        "&7&o(( Message sent from &6&oLabBundles &f&o(PiracyListener)&7&o! ))",
                        "&r"
                );
            }, 30L);

        }

    }

}
