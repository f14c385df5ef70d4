package me.headshot.hitboxfix;

import org.bukkit.plugin.java.JavaPlugin;

public class HitBoxFixPlugin extends JavaPlugin {

    @Override
    public void onEnable() {
        HitBoxFix.register(this);
    }
}
