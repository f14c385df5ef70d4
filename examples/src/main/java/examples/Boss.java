package examples;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Zombie;

/**
 * 006_boss: an admin sets Frankenstein's spawn point and forces him to spawn; two players fight
 * him, he hits back, and his death rewards the top three.
 */
public class Boss {

    public static void main(String[] args) throws Exception {
        CraftServer server = Host.start();
        Host.load(server, "006_boss");
        World world = server.getWorld("world");
        CraftPlayer admin = server.join("Admin");
        admin.grantPermission("boss.admin");
        admin.teleport(new Location(world, 10, 70, 20));
        CraftPlayer bob = server.join("Bob");
        bob.teleport(new Location(world, 12, 70, 20));

        admin.chat("/frankenstein setspawn");
        admin.chat("/frankenstein forcestart");
        Zombie boss = world.getEntitiesByClass(Zombie.class).get(0);
        for (int hit = 0; hit < 5; hit++) {
            boss.damage(150, admin);
            boss.damage(100, bob);
            System.out.println("Boss: " + ChatColor.stripColor(boss.getCustomName()));
        }
        bob.damage(1, boss);
        System.out.println("After the boss' hit: Admin " + admin.getHealth() + ", Bob " + bob.getHealth());
        boss.damage(300, admin);
        boss.damage(100, bob);
        boss.damage(150, admin);
        server.shutdown();
    }
}
