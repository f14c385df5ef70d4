package examples;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftZombie;
import org.bukkit.entity.Zombie;

/**
 * 002_passivemobs: zombies are made passive, so a zombie's target event is cancelled; the list is
 * saved and read back after the plugin restarts.
 */
public class PassiveMobs {

    public static void main(String[] args) throws Exception {
        CraftServer server = Host.start();
        Host.load(server, "002_passivemobs");
        CraftPlayer admin = server.join("Admin");
        World world = server.getWorld("world");
        CraftZombie zombie = (CraftZombie) world.spawn(new Location(world, 4, 64, 4), Zombie.class);
        System.out.println("Zombie may target Admin: " + zombie.acquireTarget(admin));

        admin.chat("/passivemobs zombie passive");
        System.out.println("Zombie's target now: " + zombie.getTarget());
        System.out.println("Zombie may target Admin: " + zombie.acquireTarget(admin));
        admin.chat("/passivemobs save");

        server.shutdown();
        server = new CraftServer(server.getRoot());
        Host.load(server, "002_passivemobs");
        admin = server.join("Admin");
        admin.chat("/passivemobs zombie");
        server.shutdown();
    }
}
