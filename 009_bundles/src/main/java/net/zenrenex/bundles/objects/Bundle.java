package net.zenrenex.bundles.objects;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.zenrenex.bundles.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A bundle from its section of the config, e.g. "Bundles.starter.": its item, and the contents
 * that using the item gives. Built, it handles its item's use until it is unregistered.
 */
public class Bundle implements Listener {

    private final String name;
    private final ItemStack item;
    private final List<ItemStack> contents = new ArrayList<>();

    public Bundle(String name, String path) {
        this.name = name;
        ConfigurationSection config = Main.getInstance().getConfig();

        this.item = new ItemStack(Material.valueOf(config.getString(path + "item.material")));
        ItemMeta meta = this.item.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString(path + "item.name")));
        meta.setLore(config.getStringList(path + "item.lore").stream().map(line -> ChatColor.translateAlternateColorCodes('&', line)).collect(Collectors.toList()));
        this.item.setItemMeta(meta);

        // Each entry of contents is a material and its amount, e.g. "IRON_INGOT: 16".
        ConfigurationSection section = config.getConfigurationSection(path + "contents");
        for (String material : section.getKeys(false)) {
            this.contents.add(new ItemStack(Material.valueOf(material), section.getInt(material)));
        }

        Bukkit.getPluginManager().registerEvents(this, Main.getInstance());
    }

    public String getName() {
        return name;
    }

    public ItemStack getItem() {
        return item;
    }

    /**
     * A right-click with the bundle's item uses one up and gives its contents; what does not fit
     * drops at the player's feet.
     */
    @EventHandler
    public void onUse(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack hand = player.getItemInHand();
        if ((event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) || !this.item.isSimilar(hand)) {
            return;
        }
        event.setCancelled(true);

        if (hand.getAmount() > 1) {
            hand.setAmount(hand.getAmount() - 1);
        } else {
            player.getInventory().setItemInHand(null);
        }
        this.contents.forEach(content -> player.getInventory().addItem(new ItemStack(content)).values().forEach(drop -> player.getLocation().getWorld().dropItem(player.getLocation(), drop)));
        player.updateInventory();
    }
}
