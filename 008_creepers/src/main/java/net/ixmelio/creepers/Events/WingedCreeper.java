/*
 * Lets a player use the winged creeper item by right-clicking a block, with the effect travelling
 * straight up from the click. After the item and war-zone checks, the block above the click must
 * be air; then one item is taken and the event is cancelled. The handler then scans upward,
 * marking each air block with particles, and passes the first non-air block to the plugin's
 * charged creeper spawner. When the block above the click is not air, the handler does nothing and
 * leaves the event uncancelled.
 */
package net.ixmelio.creepers.Events;

import net.ixmelio.creepers.ExtraCreepers;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class WingedCreeper implements Listener {

    /**
     * Owning plugin from the constructor; it provides the item template, the war-zone check and
     * the spawner.
     */
    public ExtraCreepers plugin;

    public WingedCreeper(ExtraCreepers instance) {
        plugin = instance;
    }

    /**
     * Converts '&' color codes in the chat messages below.
     */
    public String translate(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }

    @EventHandler
    public void Throw(PlayerInteractEvent e) {
        if (e.getPlayer().getItemInHand() != null) {
            // isSimilar ignores amount, so any stack size of the template matches.
            if (e.getPlayer().getItemInHand().isSimilar(plugin.WingedCreeper(e.getPlayer().getItemInHand().getAmount()))) {
                if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {

                    if (!plugin.isWarZone(e.getPlayer())) {
                        Location loc2 = new Location(e.getClickedBlock().getWorld(), e.getClickedBlock().getX(),
                                e.getClickedBlock().getY() + 3, e.getClickedBlock().getZ());
                        Location loc3 = new Location(e.getClickedBlock().getWorld(), e.getClickedBlock().getX(),
                                e.getClickedBlock().getY() + 1, e.getClickedBlock().getZ());

                        // Only one block needs to be clear here, not the two blocks the placed
                        // charged creeper needs.
                        if (loc3.getBlock().getType().equals(Material.AIR)) {
                            if (e.getPlayer().getItemInHand().getAmount() < 2) {
                                e.getPlayer().getInventory().removeItem(e.getPlayer().getItemInHand());
                            } else {
                                e.getPlayer().getInventory().getItemInHand().setAmount(e.getPlayer().getItemInHand().getAmount() - 1);
                            }

                            // The event is cancelled before the scan, so the item's own
                            // right-click use never happens.
                            e.setCancelled(true);
                            Location blockloc;
                            
                            // Rise from the clicked spot until a solid block is hit, leaving a particle trail
                            for (int i = loc3.getBlockY(); i < 255; i++) {
                            	// Example: a click on a block at Y=64 starts the scan at 65. With
                            	// a ceiling at Y=70, blocks 65 to 69 get particles and block 70
                            	// goes to the spawner. If only air lies up to Y=254, nothing
                            	// spawns, though the item is already gone.
                            	blockloc = new Location(loc3.getWorld(),loc3.getBlockX(),i,loc3.getBlockZ());
                                Block b = blockloc.getBlock();

                                if (!b.getType().equals(Material.AIR)) {
                                    plugin.makeCreeperCharge(b);
                                    break;
                                }

                                // The effect plays at each air block's location; the last argument
                                // limits it to players within 15 blocks.
                                b.getWorld().spigot().playEffect(b.getLocation(), Effect.HAPPY_VILLAGER, 0, 0, 0, 255, 0, 1, 0, 15);
                            }
                        }
                    } else {
                        e.getPlayer().sendMessage(translate("&dCreepers &8\u00bb &7You must not be in WarZone."));
                        e.setCancelled(true);
                    }
                } else {
                    e.getPlayer().sendMessage(translate("&dCreepers &8\u00bb &7You must right click the ground to place."));
                    e.setCancelled(true);
                }
            }
        }
    }
}
