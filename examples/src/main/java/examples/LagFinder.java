package examples;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;

/**
 * 001_lagfinder: the server ticks, one tick stalls on a slow task, and the watchdog logs it with
 * the stack of the server's tick thread.
 */
public class LagFinder {

    public static void main(String[] args) throws Exception {
        CraftServer server = Host.start();
        Plugin plugin = Host.load(server, "001_lagfinder");
        server.tick(20);
        server.getScheduler().runTaskLater(plugin, LagFinder::slowTask, 1);
        server.tick(20);
        server.shutdown();
    }

    static void slowTask() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
