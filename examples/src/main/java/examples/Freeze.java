package examples;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

/**
 * 007_freeze: an admin freezes a player, who can then neither walk nor fight, and unfreezes him.
 */
public class Freeze {

    public static void main(String[] args) throws Exception {
        CraftServer server = Host.start();
        Host.load(server, "007_freeze");
        CraftPlayer admin = server.join("Admin");
        admin.grantPermission("freeze.admin");
        CraftPlayer bob = server.join("Bob");

        admin.chat("/freeze Bob");
        bob.move(bob.getLocation().add(5, 0, 0));
        System.out.println("Bob stands at " + bob.getLocation());
        bob.damage(2, admin);
        admin.damage(2, bob);
        admin.chat("/freeze Bob");
        bob.move(bob.getLocation().add(5, 0, 0));
        System.out.println("Bob stands at " + bob.getLocation());
        bob.chat("/freeze Admin");
        server.shutdown();
    }
}
