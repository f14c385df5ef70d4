package examples;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

/**
 * 005_uniquecount: four players join from three addresses; the count says 3.
 */
public class UniqueCount {

    public static void main(String[] args) throws Exception {
        CraftServer server = Host.start();
        Host.load(server, "005_uniquecount");
        CraftPlayer alice = server.join("Alice", "127.0.0.11");
        alice.grantPermission("uniquecount.use");
        CraftPlayer bob = server.join("Bob", "127.0.0.11");
        server.join("Carol", "127.0.0.12");
        server.join("Dave", "127.0.0.13");
        alice.chat("/uniquecount");
        alice.chat("/uc");
        bob.chat("/uc");
        server.shutdown();
    }
}
