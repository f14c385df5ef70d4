package me.miratix.uniquecount.module;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * A part of the plugin, built with the plugin that it belongs to.
 */
public abstract class Module {

    protected final JavaPlugin plugin;

    public Module(JavaPlugin plugin) {
        this.plugin = plugin;
    }
}
