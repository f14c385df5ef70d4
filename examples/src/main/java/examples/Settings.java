package examples;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

/**
 * 010_settings: the host writes a config, the plugin loads both settings from it on enable, and a
 * few of them are printed. The plugin's classes live in its own class loader, so the host reads
 * them by name, as another plugin would.
 */
public class Settings {

    public static void main(String[] args) throws Exception {
        CraftServer server = Host.start();
        File config = new File(server.getRoot(), "plugins/FBasics/config.yml");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), String.join("\n", "world-border-settings:", "  liquids: true",
                "world-spawner-settings:", "  spawner-entity-limit-amount: 25", "misc-sponge-radius: 4",
                "misc-hopper-ignore-items: [TNT, NOT_A_BLOCK, SPONGE]", "misc-tab-header: '&6Welcome'").getBytes());

        Object plugin = Host.load(server, "010_settings");
        Object world = get(plugin, "getWorldSettings");
        Object misc = get(plugin, "getMiscellaneousSettings");
        for (String getter : new String[] {"isBorderLiquids", "getSpawnerEntityLimitAmount", "isGlobalFireSpread"}) {
            System.out.println("World " + getter + ": " + get(world, getter));
        }
        for (String getter : new String[] {"getSpongeRadius", "getHopperIgnoreItems", "getTablistHeader",
                "getWhitelistMessage"}) {
            System.out.println("Misc " + getter + ": '" + get(misc, getter) + "'");
        }
        server.shutdown();
    }

    static Object get(Object target, String getter) throws ReflectiveOperationException {
        return target.getClass().getMethod(getter).invoke(target);
    }
}
