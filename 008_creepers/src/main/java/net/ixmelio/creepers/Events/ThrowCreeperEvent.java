/*
 * Lets a player throw the plugin's throwable creeper item by right-clicking air. The handler drops
 * a monster egg item (data value 50) at eye height, pushes it along the view direction and removes
 * one item from the hand. After one second, a delayed task hands the block under the egg to the
 * plugin's creeper spawner and then deletes the egg. Refusals send a message and cancel the event;
 * a successful throw does not cancel it.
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

public class ThrowCreeperEvent implements Listener {

    public ExtraCreepers plugin;

    public ThrowCreeperEvent(ExtraCreepers instance) {
        plugin = instance;
    }

    @EventHandler
    public void Throw(PlayerInteractEvent e) {
        if (e.getPlayer().getItemInHand() != null) {
            if (e.getPlayer().getItemInHand().isSimilar(plugin.ThrowableCreeper(e.getPlayer().getItemInHand().getAmount()))) {
                if (e.getAction() == Action.RIGHT_CLICK_AIR) {
                    if (!plugin.isWarZone(e.getPlayer())) {
                        final Item item = e.getPlayer().getWorld()
                                .dropItem(e.getPlayer().getEyeLocation(), new ItemStack(Material.MONSTER_EGG, 1, (short) 50));

                        // This delay is far longer than the task's 20 ticks, so no player can pick
                        // up the marker egg first.
                        item.setPickupDelay(5000);

                        // A unit direction times 0.8 gives a launch speed of 0.8 blocks per tick.
                        item.setVelocity(e.getPlayer().getLocation().getDirection().multiply(0.8));

                        if (e.getPlayer().getItemInHand().getAmount() < 2) {
                            e.getPlayer().getInventory().removeItem(e.getPlayer().getItemInHand());
                        } else {
                            e.getPlayer().getInventory().getItemInHand()
                                    .setAmount(e.getPlayer().getItemInHand().getAmount() - 1);
                        }

                        // The task runs once on the main thread after 20 ticks, roughly one
                        // second, and holds the final item reference.
                        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                            @Override
                            public void run() {
                                // Spawns at whatever block the egg occupies at that moment, which
                                // may be in mid-air.
                                plugin.makeCreeper(item.getLocation().getBlock());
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
