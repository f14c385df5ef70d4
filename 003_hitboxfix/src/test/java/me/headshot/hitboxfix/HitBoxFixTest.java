package me.headshot.hitboxfix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;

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
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HitBoxFixTest {

    @TempDir
    File root;
    CraftServer server;

    @BeforeEach
    void start() {
        server = new CraftServer(root);
        server.loadPlugin(new File("target/classes"));
    }

    @AfterEach
    void stop() {
        server.shutdown();
    }

    static PacketContainer status(Entity entity) {
        PacketContainer packet = new PacketContainer(PacketType.Play.Server.ENTITY_STATUS);
        packet.getEntityModifier(entity.getWorld()).write(0, entity);
        return packet;
    }

    @Test
    void statusPacketsAboutBlazesAreDroppedAndOthersArrive() {
        World world = server.getWorld("world");
        CraftPlayer alice = server.join("Alice");
        CraftPlayer bob = server.join("Bob");
        PacketContainer blaze = status(world.spawn(new Location(world, 3, 64, 3), Blaze.class));
        PacketContainer zombie = status(world.spawn(new Location(world, 4, 64, 4), Zombie.class));
        PacketContainer player = status(bob);

        for (PacketContainer packet : List.of(blaze, zombie, player)) {
            ProtocolLibrary.getProtocolManager().sendServerPacket(alice, packet);
        }

        assertEquals(List.of(zombie, player), alice.getReceivedPackets());
    }
}
