// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit.event;

import org.bukkit.Bukkit;

public class HandlerList {

    /**
     * Removes every handler of the listener from the server, whatever the event.
     */
    public static void unregisterAll(Listener listener) {
        Bukkit.getPluginManager().unregisterEvents(listener);
    }
}
