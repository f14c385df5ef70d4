/*
 * Plugin entry point. On enable it writes the default config if none exists, then registers the
 * /creeper executor and four event listeners, each given this instance. Four egg builders turn a
 * name and a lore list read from config into named, lored monster egg stacks that the command
 * hands out. The other helpers spawn a creeper above a block with its Fuse tag set to zero,
 * optionally powered, and test whether a player stands in the Factions warzone.
 */
package net.ixmelio.creepers;

import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.massivecore.ps.PS;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.ixmelio.creepers.Commands.CreeperCommand;
import net.ixmelio.creepers.Events.ChargedCreeper;
import net.ixmelio.creepers.Events.ChargedThrowCreeperEvent;
import net.ixmelio.creepers.Events.ThrowCreeperEvent;
import net.ixmelio.creepers.Events.WingedCreeper;
import net.minecraft.server.v1_8_R3.EntityCreeper;
import net.minecraft.server.v1_8_R3.EntityLiving;
import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftCreeper;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class ExtraCreepers extends JavaPlugin {
	
	public void onEnable() {
		// An existing config.yml is left untouched; the bundled default is copied only when the
		// file is missing.
		File file = new File(this.getDataFolder(), "config.yml");
		if(!file.exists()) {
			this.saveDefaultConfig();
		}

		// "creeper" must be declared in plugin.yml, or getPluginCommand returns null. Every
		// registered object shares this one instance and its config.
		Bukkit.getServer().getPluginCommand("creeper").setExecutor(new CreeperCommand(this)); 
		Bukkit.getServer().getPluginManager().registerEvents(new ThrowCreeperEvent(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new ChargedCreeper(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new WingedCreeper(this), this);
                Bukkit.getServer().getPluginManager().registerEvents(new ChargedThrowCreeperEvent(this), this);
	}

	
	public void onDisable() {

	}
	
	/**
	 * True only when the Factions board maps the player's location to a faction whose id equals
	 * "warzone", ignoring case; any other faction gives false.
	 */
	public boolean isWarZone(Player player) {
		Faction fLoc = BoardColl.get().getFactionAt(PS.valueOf(player.getLocation()));
		if(fLoc.getId().equalsIgnoreCase("warzone")) {
			return true;
		}
		return false;
	}
	
	/**
	 * Spawns the creeper one block up and centred on the block: a block at 10,64,-3 gives
	 * 10.5,65,-2.5. A fresh compound is passed to c, its Fuse entry is set to 0, and the compound
	 * is handed back through a on the EntityLiving view.
	 */
	@SuppressWarnings("rawtypes")
	public void makeCreeper(Block b) {
		CraftCreeper creeper = b.getWorld().spawn(b.getLocation().add(.5,1,.5), CraftCreeper.class);
		
		EntityCreeper nms = creeper.getHandle();
		NBTTagCompound nbttag = new NBTTagCompound();
		nms.c(nbttag);
		nbttag.setInt("Fuse", 0);
		EntityLiving livingcreeper = nms;
		livingcreeper.a(nbttag);
	}
	
	/**
	 * Same as makeCreeper, except setPowered(true) charges the creeper before its Fuse tag is
	 * rewritten.
	 */
	@SuppressWarnings("rawtypes")
	public void makeCreeperCharge(Block b) {
		CraftCreeper creeper = b.getWorld().spawn(b.getLocation().add(.5,1,.5), CraftCreeper.class);
		creeper.setPowered(true);
		
		EntityCreeper nms = creeper.getHandle();
		NBTTagCompound nbttag = new NBTTagCompound();
		nms.c(nbttag);
		nbttag.setInt("Fuse", 0);
		EntityLiving livingcreeper = nms;
		livingcreeper.a(nbttag);
	}
	
	
	/**
	 * Builds amount monster eggs with data value 50, named from Throw-Cegg.name. Each line of
	 * Throw-Cegg.lore is colour-translated, and an absent list gives empty lore.
	 */
	public ItemStack ThrowableCreeper(Integer amount) {
		ItemStack throwableegg = new ItemStack(Material.MONSTER_EGG, amount, (short) 50);
		ItemMeta throwablemeta = throwableegg.getItemMeta();
		throwablemeta.setDisplayName(translate(this.getConfig().getString("Throw-Cegg.name")));
		List<String> lore = new ArrayList<String>();
		for(String line : this.getConfig().getStringList("Throw-Cegg.lore")) {
			lore.add(translate(line));
		}
		throwablemeta.setLore(lore);
		throwableegg.setItemMeta(throwablemeta);
		return throwableegg;
	}
	
	/**
	 * Same construction as ThrowableCreeper but reads the Charged-Cegg keys; the throwable-named
	 * locals hold the charged egg here.
	 */
	public ItemStack ChargedCreeper(Integer amount) {
		ItemStack throwableegg = new ItemStack(Material.MONSTER_EGG, amount, (short) 50);
		ItemMeta throwablemeta = throwableegg.getItemMeta();
		throwablemeta.setDisplayName(translate(this.getConfig().getString("Charged-Cegg.name")));
		List<String> lore = new ArrayList<String>();
		for(String line : this.getConfig().getStringList("Charged-Cegg.lore")) {
			lore.add(translate(line));
		}
		throwablemeta.setLore(lore);
		throwableegg.setItemMeta(throwablemeta);
		return throwableegg;
	}
	
        /**
         * Same construction, reading the Winged-Cegg keys.
         */
        public ItemStack WingedCreeper(Integer amount) {
		ItemStack throwableegg = new ItemStack(Material.MONSTER_EGG, amount, (short) 50);
		ItemMeta throwablemeta = throwableegg.getItemMeta();
		throwablemeta.setDisplayName(translate(this.getConfig().getString("Winged-Cegg.name")));
		List<String> lore = new ArrayList<String>();
		for(String line : this.getConfig().getStringList("Winged-Cegg.lore")) {
			lore.add(translate(line));
		}
		throwablemeta.setLore(lore);
		throwableegg.setItemMeta(throwablemeta);
		return throwableegg;
	}
        
        /**
         * Same construction, reading the Charged-Throw-Cegg keys; the command's chargedthrowable
         * type calls this.
         */
        public ItemStack ChargedThrowCreeper(Integer amount) {
		ItemStack throwableegg = new ItemStack(Material.MONSTER_EGG, amount, (short) 50);
		ItemMeta throwablemeta = throwableegg.getItemMeta();
		throwablemeta.setDisplayName(translate(this.getConfig().getString("Charged-Throw-Cegg.name")));
		List<String> lore = new ArrayList<String>();
		for(String line : this.getConfig().getStringList("Charged-Throw-Cegg.lore")) {
			lore.add(translate(line));
		}
		throwablemeta.setLore(lore);
		throwableegg.setItemMeta(throwablemeta);
		return throwableegg;
	}
	
	/**
	 * Same '&' colour conversion as the command's translate.
	 */
	public String translate(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}
}
