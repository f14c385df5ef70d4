// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit.scheduler;

public interface BukkitTask {

    int getTaskId();

    void cancel();
}
