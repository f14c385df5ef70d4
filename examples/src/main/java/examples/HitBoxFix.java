package examples;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Zombie;

/**
 * 003_hitboxfix: the status packets of a blaze and a zombie are sent to a player; only the
 * zombie's arrives.
 */
public class HitBoxFix {

    public static void main(String[] args) throws Exception {
        CraftServer server = Host.start();
        Host.load(server, "003_hitboxfix");
        CraftPlayer alice = server.join("Alice");
        World world = server.getWorld("world");
        for (Entity entity : new Entity[] {world.spawn(new Location(world, 3, 64, 3), Blaze.class),
                world.spawn(new Location(world, 4, 64, 4), Zombie.class)}) {
            PacketContainer packet = new PacketContainer(PacketType.Play.Server.ENTITY_STATUS);
            packet.getEntityModifier(world).write(0, entity);
            System.out.println("Sending Alice the status of the " + entity.getType());
            ProtocolLibrary.getProtocolManager().sendServerPacket(alice, packet);
        }
        for (Object packet : alice.getReceivedPackets()) {
            System.out.println("Alice received " + packet + ": the "
                    + ((PacketContainer) packet).getEntityModifier(world).read(0).getType());
        }
        server.shutdown();
    }
}
