// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit.event;

public abstract class Event {

    public String getEventName() {
        return getClass().getSimpleName();
    }
}
