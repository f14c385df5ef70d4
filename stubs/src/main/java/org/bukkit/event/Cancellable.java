// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit.event;

public interface Cancellable {

    boolean isCancelled();

    void setCancelled(boolean cancel);
}
