/*
 * Bukkit plugin entry point that, on enable, publishes itself and a shared command manager through
 * static fields, then builds the unique-count module.
 */
package me.miratix.uniquecount;

import me.miratix.uniquecount.command.CommandManager;
import me.miratix.uniquecount.uniquecount.UniqueCountManager;

import org.bukkit.plugin.java.JavaPlugin;

public class UniqueCount extends JavaPlugin {

    private static UniqueCount instance;
    private static CommandManager commandManager;

    @Override
    public void onEnable() {
        instance = this;
        commandManager = new CommandManager(this);

        // Must come after both assignments, because the module's constructor reaches the command
        // manager through get().
        new UniqueCountManager(this);
    }

    public CommandManager getCommandManager() {
        return commandManager;
    }

    public static UniqueCount get() {
        return instance;
    }
}
