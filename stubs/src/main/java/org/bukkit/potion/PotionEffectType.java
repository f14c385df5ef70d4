// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit.potion;

public final class PotionEffectType {

    public static final PotionEffectType SLOW = new PotionEffectType("SLOW");
    public static final PotionEffectType POISON = new PotionEffectType("POISON");

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
