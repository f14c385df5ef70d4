// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit.entity;

public interface Zombie extends Monster {

    boolean isBaby();

    void setBaby(boolean flag);

    boolean isVillager();

    void setVillager(boolean flag);
}
