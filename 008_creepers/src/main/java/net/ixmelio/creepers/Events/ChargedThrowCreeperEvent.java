/*
 * Lets a player throw the plugin's charged throwable creeper item by right-clicking air. The
 * handler launches a monster egg item (data value 50) from the player's eyes and takes one item
 * from the hand. It then schedules a task that, one second later, passes the block the egg has
 * reached to the plugin's charged creeper spawner and deletes the egg. A successful throw leaves
 * the event uncancelled; only refusals cancel it.
 */
package net.ixmelio.creepers.Events;

import net.ixmelio.creepers.ExtraCreepers;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class ChargedThrowCreeperEvent implements Listener {

    public ExtraCreepers plugin;

    public ChargedThrowCreeperEvent(ExtraCreepers instance) {
        plugin = instance;
    }

    @EventHandler
    public void Throw(PlayerInteractEvent e) {
        if (e.getPlayer().getItemInHand() != null) {
            if (e.getPlayer().getItemInHand().isSimilar(plugin.ChargedThrowCreeper(e.getPlayer().getItemInHand().getAmount()))) {
                if (e.getAction() == Action.RIGHT_CLICK_AIR) {
                    if (!plugin.isWarZone(e.getPlayer())) {
                        final Item item = e.getPlayer().getWorld()
                                .dropItem(e.getPlayer().getEyeLocation(), new ItemStack(Material.MONSTER_EGG, 1, (short) 50));

                        // 5000 ticks far outlasts the 20-tick task, so the egg cannot be picked up
                        // before it is removed.
                        item.setPickupDelay(5000);

                        // The look direction is a unit vector, so the egg leaves at 0.8 blocks per
                        // tick along the player's view.
                        item.setVelocity(e.getPlayer().getLocation().getDirection().multiply(0.8));

                        if (e.getPlayer().getItemInHand().getAmount() < 2) {
                            e.getPlayer().getInventory().removeItem(e.getPlayer().getItemInHand());
                        } else {
                            e.getPlayer().getInventory().getItemInHand()
                                    .setAmount(e.getPlayer().getItemInHand().getAmount() - 1);
                        }

                        // 20 ticks is one second at the normal tick rate. The task runs on the
                        // main thread, so world calls are allowed, and item is final so the
                        // Runnable can capture it.
                        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                            @Override
                            public void run() {
                                // Takes the egg's position after one second, whether it has landed
                                // or is still in the air.
                                plugin.makeCreeperCharge(item.getLocation().getBlock());
                                item.remove();
                            }
                        }, 20L);

                    } else {
                        e.getPlayer().sendMessage(translate("&dCreepers &8\u00bb &7You must not be in WarZone."));
                        e.setCancelled(true);
                    }
                } else {
                    e.getPlayer().sendMessage(translate("&dCreepers &8\u00bb &7You must right click the air to throw."));
                    e.setCancelled(true);
                }
            }
        }
    }

    public String translate(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }
}
