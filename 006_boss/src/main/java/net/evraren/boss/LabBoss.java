/*
 * Runs a boss fight around one custom zombie. onEnable schedules AutoSpawn, registers the command
 * and the listeners, and loads location.yml. BossEvents adds each player's hits on the boss into
 * the shared damage map. When the boss dies, DeathLoot ranks that map through Top3, sends the kill
 * message, runs a loot command for each ranked online player, and then clears the damage,
 * sorted_map and top collections for the next fight. Only entities whose colour-stripped name
 * starts with "FRANKENSTEIN" count as the boss, so the configured name must begin that way.
 */
package net.evraren.boss;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.mojang.authlib.properties.PropertyMap;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;

import net.evraren.boss.command.BossCommand;
import net.evraren.boss.event.AutoSpawn;
import net.evraren.boss.event.BossEvents;
import net.evraren.boss.util.Reflections;
import net.evraren.boss.util.Strings;
import net.md_5.bungee.api.ChatColor;

import org.apache.commons.codec.binary.Base64;
import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.java.JavaPlugin;

public class LabBoss extends JavaPlugin {

	public void onEnable() {
		// Only write the bundled config.yml when none exists, so an edited copy stays in place.
		File file = new File(getDataFolder(), "config.yml");
		if(!file.exists()) {
			saveDefaultConfig();
		}
		// location.yml has to exist before the timer or the command can read it.
		createConfigs();
		AutoSpawn boss = new AutoSpawn(this);
		// The first run comes after 18000 ticks, which is 15 minutes at 20 ticks a second. The
		// config interval is in seconds, so a value of 600 becomes 12000 ticks between spawns.
		boss.runTaskTimer(this, 18000, (20 * getConfig().getInt("Frankenstein-Spawn-Interval")));
		// getPluginCommand finds "frankenstein" only when plugin.yml declares it.
		Bukkit.getServer().getPluginCommand("frankenstein").setExecutor(new BossCommand(this));
		Bukkit.getServer().getPluginManager().registerEvents(new BossEvents(this), this);
	}
	
	public void onDisable() {
	}
	
    private File locationFile = new File(this.getDataFolder(), "location.yml");
    private FileConfiguration locationConfig = new YamlConfiguration();

	/**
	 * Copies the bundled location.yml on first run, creating the data folder if needed, and then
	 * loads it. A load failure is only printed.
	 */
	public void createConfigs() {
		if (!locationFile.exists()) {
            locationFile.getParentFile().mkdirs();
            this.saveResource("location.yml", false);
        }
        try {
            locationConfig.load(locationFile);
        } catch (Exception ie) {
            ie.printStackTrace();
        }
	}
	
	/**
	 * Each call replaces the boss, because every entity in the world whose stripped name starts
	 * with "FRANKENSTEIN" is removed first.
	 */
	public void spawnFrankenstein(Location location) {
		removeFrankenstein(location);
		Zombie frank = location.getWorld().spawn(location, Zombie.class);

		// The maximum is raised before the health, because Bukkit rejects health above the current
		// maximum.
		frank.setMaxHealth(1500);
		frank.setHealth(1500);
		frank.setVillager(false);
		// The placeholders get Double.toString values, such as "1500.0". BossEvents later rewrites
		// the name with whole numbers, such as "1500".
		frank.setCustomName(Strings.format(getConfig().getString("Frankenstein.name").replace("<health>", Double.toString(frank.getHealth())).replace("<maxhealth>", Double.toString(frank.getMaxHealth()))));
		frank.setCustomNameVisible(true);
		
		ItemStack boots = new ItemStack(Material.LEATHER_BOOTS, 1);
		LeatherArmorMeta bootsMeta = (LeatherArmorMeta) boots.getItemMeta();
		// All three armour pieces are dyed the same RGB colour.
		bootsMeta.setColor(Color.fromRGB(0x191919));
		boots.setItemMeta(bootsMeta);
	
		ItemStack pants = new ItemStack(Material.LEATHER_LEGGINGS, 1);
		LeatherArmorMeta pantsMeta = (LeatherArmorMeta) pants.getItemMeta();
		pantsMeta.setColor(Color.fromRGB(0x191919));
		pants.setItemMeta(pantsMeta);
	
		ItemStack shirt = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
		LeatherArmorMeta shirtMeta = (LeatherArmorMeta) shirt.getItemMeta();
		shirtMeta.setColor(Color.fromRGB(0x191919));
		shirt.setItemMeta(shirtMeta);

		frank.getEquipment().setBoots(boots);
		frank.getEquipment().setChestplate(shirt);
		frank.getEquipment().setLeggings(pants);
		frank.getEquipment().setHelmet(getFrankHead(1));
	}
	
	/**
	 * Spawns 10 baby minions at one spot. The "isMinion" metadata lets BossEvents remove them all
	 * later.
	 */
	public void spawnHorde(Location location) { 
		for (int i = 0; i < 10; i++) {
			Zombie frank = location.getWorld().spawn(location, Zombie.class);
			frank.setMaxHealth(30);
			frank.setHealth(30);
			frank.setBaby(true);
			frank.setCustomName(Strings.format("&aFrankenstein Minion"));
			frank.setCustomNameVisible(true);
			frank.setMetadata("isMinion", new FixedMetadataValue(this, true));
			frank.getEquipment().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
			frank.getEquipment().setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
		}
	}
	
	/**
	 * The prefix match is case-sensitive on the stripped name, so minions named "Frankenstein
	 * Minion" are not removed.
	 */
	public void removeFrankenstein(Location location) {
		for (Entity e : location.getWorld().getEntities()) {
			if (e.getCustomName() != null) {
				if (ChatColor.stripColor(e.getCustomName()).startsWith("FRANKENSTEIN")) {
					e.remove();
				}
			}
		}
	}
	
	private static final Base64 base64 = new Base64();
	/**
	 * Builds a player-head item whose skin comes from a fixed texture URL. Damage value 3 picks
	 * the player-head variant of SKULL_ITEM. The profile has a random UUID and no name.
	 */
	public ItemStack getFrankHead(int amount) {
		String url = "http://textures.minecraft.net/texture/daf66270a8856d77f4735391add7a36897ffb79c72c3e3a2fa67128293cdc93d";
		GameProfile profile = new GameProfile(UUID.randomUUID(), null);

		PropertyMap propertyMap = profile.getProperties();
		if (propertyMap == null) {
			throw new IllegalStateException("Profile doesn't contain a property map"); 
		}
		// The texture JSON is base64-encoded and stored as the profile's "textures" property.
		byte[] encodedData = base64.encode(String.format("{textures:{SKIN:{url:\"%s\"}}}", url).getBytes());
		propertyMap.put("textures", new Property("textures", new String(encodedData)));

		ItemStack head = new ItemStack(Material.SKULL_ITEM, amount, (short) 3);
		ItemMeta headMeta = head.getItemMeta();
		Class<?> headMetaClass = headMeta.getClass();
		// The profile is placed directly in the meta's private "profile" field, found on the
		// meta's runtime class through Reflections.
		Reflections.getField(headMetaClass, "profile", GameProfile.class).set(headMeta, profile);

		head.setItemMeta(headMeta);
		return head;
	}
	
    /**
     * Total damage per player name, filled by BossEvents and reset by DeathLoot.
     */
    public HashMap<String, Integer> damage = new HashMap<String, Integer>();
    public ValueComparator bvc = new ValueComparator(damage);
    public TreeMap<String, Integer> sorted_map = new TreeMap<String, Integer>(bvc);
    /**
     * Each Top3 call adds three more names here, and get(0) to get(2) read only the first three
     * added. This list must therefore be cleared between fights, or the old ranking comes back.
     */
    public List<String> top = new ArrayList<String>();

    /**
     * Returns the name ranked first, second or third in sorted_map. The two "No one" entries pad
     * the ranking and have damage values, so the damage.get lookups in DeathLoot find them. A rank
     * that no one fills, as third when no player hit the boss, and any other place return "No one".
     */
    public String Top3(String place) {	
    	damage.put("No one.", 0);
    	damage.put("No one,", 1);
    	// Entries are copied in after the placeholders, so the placeholders always take part in
    	// the ranking.
    	sorted_map.putAll(damage);
    	sorted_map.put("No one.", 0);
    	sorted_map.put("No one,", 1);
    	for (int i = 0; i < 3; i++) {
    		// If sorted_map holds fewer than three keys, the missing rank becomes "No one", and
    		// that name has no damage entry.
    		top.add(i < sorted_map.size() ? (String) sorted_map.keySet().toArray()[i] : "No one");
    	}
    	
    	try {
    		switch (place.toLowerCase()) {
    		case "first":
    			return top.get(0);
    		case "second":
    			return top.get(1);
    		case "third":
    			return top.get(2);
    		}
    	} catch (ArrayIndexOutOfBoundsException e) {
    		return "No one";
    	}
    	return "No one";
	}

	/**
	 * Sends each Kill-Message line to every online player. A line containing "First", "Second" or
	 * "Third" has the matching name and damage placeholders filled from Top3. Other lines are sent
	 * unchanged.
	 */
	public void DeathLoot() {
		for (String line : getConfig().getStringList("Kill-Message")) {
			for (Player p : Bukkit.getServer().getOnlinePlayers()) {
				if (line.contains("First")) {
					p.sendMessage(Strings.format(line).replace("<player1>", Top3("first")).replace("<damage1>", Integer.toString(damage.get(Top3("first")))));
				} else if (line.contains("Second")) {
					p.sendMessage(Strings.format(line).replace("<player2>", Top3("second")).replace("<damage2>", Integer.toString(damage.get(Top3("second")))));
				} else if (line.contains("Third")) {
					// Third uses getOrDefault because, when no player hit the boss, only the two
					// placeholders rank, third is "No one", and damage has no key for it.
					p.sendMessage(Strings.format(line).replace("<player3>", Top3("third")).replace("<damage3>", Integer.toString(damage.getOrDefault(Top3("third"), 0))));
				} else {
					p.sendMessage(Strings.format(line));
				}
			}
		}
		
		// The names must be resolved before the clear below, because after it Top3 would rank only
		// the placeholders.
		Player first = Bukkit.getServer().getPlayer(Top3("first"));
		Player second = Bukkit.getServer().getPlayer(Top3("second"));
		Player third = Bukkit.getServer().getPlayer(Top3("third"));
		
		top.clear();
		sorted_map.clear();
		damage.clear();
		
		// Placeholder ranks and offline players get no loot
		if (first != null) {
			// The configured command runs as the console, with <player> replaced by the online
			// player's name.
			Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), getConfig().getString("Loot.first.command").replace("<player>", first.getName()));
		}
		if (second != null) {
			Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), getConfig().getString("Loot.second.command").replace("<player>", second.getName()));
		}
		if (third != null) {
			Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), getConfig().getString("Loot.third.command").replace("<player>", third.getName()));
		}
	}
	
}
