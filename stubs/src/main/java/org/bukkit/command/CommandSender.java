// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    String getName();

    boolean hasPermission(String name);

    boolean isOp();
}
