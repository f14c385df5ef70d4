/*
 * Makes chosen hostile mob types stop targeting living entities on a Bukkit server. The set of
 * passive types is loaded from the "passivemobs" list in config.yml on enable, changed by the
 * command handler, and written back by save, either on command or on disable. The target listener
 * reads that same set on every targeting event, so a command's change applies at the next target
 * attempt.
 */
package calberex.passivemobs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Golem;
import org.bukkit.entity.Monster;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PassiveMobs extends JavaPlugin implements Listener {

    /**
     * A hash set, so adding a type twice keeps one entry and the lookup on each event stays cheap.
     */
    private HashSet<EntityType> passiveMobs = new HashSet<>();

    public void onEnable() {
        List<String> mobs = getConfig().getStringList("passivemobs");
        for (String mob : mobs) {
            try {
                // Names are upper-cased first, so "zombie" in the config matches ZOMBIE. Unknown
                // names are logged and skipped rather than stopping the load.
                passiveMobs.add(EntityType.valueOf(mob.toUpperCase()));
            } catch (IllegalArgumentException ex) {
                Bukkit.getLogger().log(Level.WARNING, "Could not find entity \"" + mob + "\" from config.yml");
            }
        }
        // Registered after the set is filled, so the first events already see the configured
        // types.
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    public void onDisable() {
        save();
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) { // Wasn't given any args
            sendMessage(sender, ChatColor.RED, "Missing arguments: <save | mob name>");
        }
        else if (args[0].equalsIgnoreCase("save")) { // Save was run
            save();
            sendMessage(sender, ChatColor.GREEN, "Config saved successfully.");
        }
        else {
            try {
                // valueOf throws IllegalArgumentException for an unknown name, which the catch
                // below reports back to the sender.
                EntityType type = EntityType.valueOf(args[0].toUpperCase());
                // Only monsters, and golems other than the two excluded types, can be changed. For
                // example, ZOMBIE passes as a Monster, while IRON_GOLEM is rejected by name.
                if (Monster.class.isAssignableFrom(type.getEntityClass()) || (Golem.class.isAssignableFrom(type.getEntityClass()) && type != EntityType.IRON_GOLEM && type != EntityType.SNOWMAN)) {
                    if (args.length > 1) {
                        if (args[1].equalsIgnoreCase("p") || args[1].equalsIgnoreCase("passive")) { // Passive was set
                            passiveMobs.add(type);
                            // Cancelling events only blocks new targets, so current targets of
                            // this type are cleared in every loaded world.
                            for (World world : Bukkit.getWorlds()) {
                                for (Entity entity : world.getEntitiesByClass(type.getEntityClass())) {
                                    // Set entity's target to null
                                    ((Creature) entity).setTarget(null);
                                }
                            }
                            sendMessage(sender, ChatColor.GREEN, type.name() + " is now " + ChatColor.DARK_GREEN + "passive" + ChatColor.GREEN + ".");
                        }
                        else if (args[1].equalsIgnoreCase("h") || args[1].equalsIgnoreCase("hostile")) { // Hostile was set
                            // Existing mobs need no change here, because the listener stops
                            // cancelling their next targeting event.
                            passiveMobs.remove(type);
                            sendMessage(sender, ChatColor.GREEN, type.name() + " is now " + ChatColor.DARK_RED + "hostile" + ChatColor.GREEN + ".");
                        }
                        else {
                            sendMessage(sender, ChatColor.RED, "Could not parse \"" + args[1] + "\".");
                        }
                    }
                    else {
                        // With no second argument, the current state is reported without being
                        // changed.
                        sendMessage(sender, ChatColor.YELLOW, type.name() + " is currently " + (passiveMobs.contains(type) ? ChatColor.DARK_GREEN + "passive" : ChatColor.DARK_RED + "hostile") + ChatColor.GREEN + ".");
                    }
                }
                else {
                    sendMessage(sender, ChatColor.RED, args[0] + " is not a hostile mob.");
                }
            } catch (IllegalArgumentException ex) {
                sendMessage(sender, ChatColor.RED, "Could not find entity by the name of \"" + args[0] + "\".");
            }
        }
        // Returning true tells Bukkit the command was handled, so it does not print the usage
        // text.
        return true;
    }

    private void save() {
        ArrayList<String> entities = new ArrayList<>();
        for (EntityType entityType : passiveMobs) {
            entities.add(entityType.name());
        }
        // The whole list is replaced, so types set hostile also drop out of the saved config.
        getConfig().set("passivemobs", entities);
        saveConfig();
    }

    private void sendMessage(CommandSender sender, ChatColor color, String message) {
        sender.sendMessage(color + "[PassiveMobs] " + message);
    }

    /**
     * ignoreCancelled skips events that another handler has already cancelled.
     */
    @EventHandler(priority = EventPriority.LOW, ignoreCancelled = true)
    public void onTarget(EntityTargetLivingEntityEvent event) {
        if (passiveMobs.contains(event.getEntityType())) {
            event.setCancelled(true);
        }
    }

}
