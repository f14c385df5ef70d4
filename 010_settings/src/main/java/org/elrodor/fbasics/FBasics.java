package org.elrodor.fbasics;

import org.bukkit.plugin.java.JavaPlugin;
import org.elrodor.fbasics.settings.MiscellaneousSettings;
import org.elrodor.fbasics.settings.WorldSettings;

/**
 * The plugin. On enable it saves its default config and loads both settings from it.
 */
public final class FBasics extends JavaPlugin {

    private WorldSettings worldSettings;
    private MiscellaneousSettings miscellaneousSettings;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        this.worldSettings = new WorldSettings(this);
        this.worldSettings.load();
        this.miscellaneousSettings = new MiscellaneousSettings(this);
        this.miscellaneousSettings.load();
    }

    public WorldSettings getWorldSettings() {
        return worldSettings;
    }

    public MiscellaneousSettings getMiscellaneousSettings() {
        return miscellaneousSettings;
    }
}
