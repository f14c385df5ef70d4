/*
 * Lets a player place a powered creeper by right-clicking a block while holding the plugin's
 * charged creeper item. The one handler filters interact events by held item, then by action, then
 * by the plugin's war-zone check. Only then does it run a two-block clearance test, spawn the
 * creeper and take one item. Every refusal sends a chat message and cancels the event, and so does
 * a successful spawn.
 */
package net.ixmelio.creepers.Events;

import net.ixmelio.creepers.ExtraCreepers;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Creeper;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class ChargedCreeper implements Listener {

    /**
     * Owning plugin, set once by the constructor; it supplies the item template and the war-zone
     * check.
     */
    public ExtraCreepers plugin;

    public ChargedCreeper(ExtraCreepers instance) {
        plugin = instance;
    }

    @EventHandler
    public void Throw(PlayerInteractEvent e) {
        if (e.getPlayer().getItemInHand() != null) {
            // isSimilar ignores stack size, so a stack of the template item matches at any amount;
            // other items pass through with no message and no cancellation.
            if (e.getPlayer().getItemInHand().isSimilar(plugin.ChargedCreeper(e.getPlayer().getItemInHand().getAmount()))) {
                if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
                    
                    if (!plugin.isWarZone(e.getPlayer())) {
                        // Clearance probe: the creeper appears one block above the clicked block
                        // and stands in that block and the one above it, so both must be air.
                        Location loc2 = new Location(e.getClickedBlock().getWorld(), e.getClickedBlock().getX(),
                                e.getClickedBlock().getY() + 2, e.getClickedBlock().getZ());
                        Location loc3 = new Location(e.getClickedBlock().getWorld(), e.getClickedBlock().getX(),
                                e.getClickedBlock().getY() + 1, e.getClickedBlock().getZ());

                        if (loc2.getBlock().getType().equals(Material.AIR) && loc3.getBlock().getType().equals(Material.AIR)) {
                            // loc3 is the block just above the clicked one, so the creeper stands
                            // on the clicked block.
                            Creeper creeper = e.getPlayer().getWorld().spawn(loc3, Creeper.class);
                            creeper.setPowered(true);
                            
                            // A last item removes the stack; a larger stack loses one, for example
                            // 5 becomes 4.
                            if(e.getPlayer().getItemInHand().getAmount() < 2)
                                e.getPlayer().getInventory().removeItem(e.getPlayer().getItemInHand());
                            else
                                e.getPlayer().getInventory().getItemInHand().setAmount(e.getPlayer().getItemInHand().getAmount() - 1);
                            
                            e.setCancelled(true);
                        } else {
                            e.getPlayer().sendMessage(translate("&dCreepers &8\u00bb &7There is a block in the way."));
                            e.setCancelled(true);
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

    /**
     * Turns '&' color codes into the chat formatting codes the messages use.
     */
    public String translate(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }
}
