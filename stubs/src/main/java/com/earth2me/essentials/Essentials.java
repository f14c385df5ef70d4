// Stand-in for the Essentials plugin, which no registry serves: only what the plugins here call.
package com.earth2me.essentials;

import org.bukkit.plugin.java.JavaPlugin;

public class Essentials extends JavaPlugin {
}
