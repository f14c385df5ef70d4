/*
 * Rewrites player commands that start with "/massivecore click " or "/mcore click " into the
 * wrapped command, so later listeners see only the inner command.
 */
package me.headshot.massivecoreclickfix;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MassiveCoreClickFix extends JavaPlugin implements Listener {
	@Override
	public void onEnable()
	{
		// Without this registration onClick never fires.
		this.getServer().getPluginManager().registerEvents(this, this);
	}
	
	// Strips the "click" prefix and runs the wrapped command directly
	@EventHandler(priority = EventPriority.LOWEST)
    public void onClick(PlayerCommandPreprocessEvent event) {
		// The prefix check ignores case, but substring keeps the original casing of the rest.
		if (event.getMessage().toLowerCase().startsWith("/massivecore click "))
		{
			// 19 is the length of "/massivecore click ".
			event.setMessage("/" + event.getMessage().substring(19));
		}
		else if (event.getMessage().toLowerCase().startsWith("/mcore click "))
		{
			// 13 is the length of "/mcore click ", so "/mcore click spawn" becomes "/spawn".
			event.setMessage("/" + event.getMessage().substring(13));
		}
    }
}
