package examples;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftCreeper;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Creeper;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * 008_creepers: an admin gives a player each kind of creeper egg, and the player uses each; the
 * creepers that spawn are printed with where they stand, whether powered, and their fuse.
 */
public class Creepers {

    public static void main(String[] args) throws Exception {
        CraftServer server = Host.start();
        Host.load(server, "008_creepers");
        World world = server.getWorld("world");
        CraftPlayer admin = server.join("Admin");
        admin.grantPermission("creeper.admin");
        CraftPlayer bob = server.join("Bob");
        world.getBlockAt(4, 70, 4).setType(Material.STONE);

        use(server, admin, bob, "throwable", Action.RIGHT_CLICK_AIR, null);
        use(server, admin, bob, "chargedthrowable", Action.RIGHT_CLICK_AIR, null);
        use(server, admin, bob, "charged", Action.RIGHT_CLICK_BLOCK, world.getBlockAt(8, 63, 8));
        use(server, admin, bob, "winged", Action.RIGHT_CLICK_BLOCK, world.getBlockAt(4, 63, 4));
        System.out.println("Particles: " + world.getEffects());
        server.shutdown();
    }

    static void use(CraftServer server, CraftPlayer admin, CraftPlayer bob, String type, Action action, Block block) {
        admin.chat("/creeper give Bob " + type + " 1");
        server.getPluginManager().callEvent(new PlayerInteractEvent(bob, action, bob.getItemInHand(), block));
        server.tick(20);
        for (Creeper creeper : bob.getWorld().getEntitiesByClass(Creeper.class)) {
            NBTTagCompound state = new NBTTagCompound();
            ((CraftCreeper) creeper).getHandle().c(state);
            System.out.println("Creeper at " + creeper.getLocation() + ", powered " + creeper.isPowered() + ", fuse "
                    + state.getInt("Fuse"));
            creeper.remove();
        }
    }
}
