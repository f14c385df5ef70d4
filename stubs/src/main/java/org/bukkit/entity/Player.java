// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit.entity;

import java.net.InetSocketAddress;

public interface Player extends HumanEntity {

    InetSocketAddress getAddress();

    /**
     * Says the message as the player typed it: a line starting with / runs as a command.
     */
    void chat(String message);

    void setOp(boolean value);

    void updateInventory();
}
