package examples;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

/**
 * 004_massivecoreclickfix: a click command of MassiveCore runs as the command that it wraps.
 */
public class MassiveCoreClickFix {

    public static void main(String[] args) throws Exception {
        CraftServer server = Host.start();
        Host.load(server, "004_massivecoreclickfix");
        CraftPlayer alice = server.join("Alice");
        alice.chat("/massivecore click spawn");
        alice.chat("/MCore Click spawn");
        alice.chat("/mcore help");
        server.shutdown();
    }
}
