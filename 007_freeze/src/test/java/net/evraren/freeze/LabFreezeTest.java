package net.evraren.freeze;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LabFreezeTest {

    @TempDir
    File root;
    CraftServer server;
    CraftPlayer admin;
    CraftPlayer bob;

    @BeforeEach
    void start() {
        server = new CraftServer(root);
        server.loadPlugin(new File("target/classes"));
        admin = server.join("Admin");
        admin.grantPermission("freeze.admin");
        bob = server.join("Bob");
    }

    @AfterEach
    void stop() {
        server.shutdown();
    }

    static String last(CraftPlayer player) {
        List<String> messages = player.getMessages();
        return ChatColor.stripColor(messages.get(messages.size() - 1));
    }

    @Test
    void freezeTogglesWithMessagesToBoth() {
        admin.chat("/freeze bob");
        assertEquals("Freeze » You have frozen Bob.", last(admin));
        assertEquals("Freeze » You have been frozen by Admin.", last(bob));

        admin.chat("/FREEZE Bob");
        assertEquals("Freeze » You have unfrozen Bob.", last(admin));
        assertEquals("Freeze » You have been unfrozen by Admin.", last(bob));
    }

    @Test
    void aFrozenPlayerIsPutBackWhenHeMoves() {
        Location start = bob.getLocation();
        admin.chat("/freeze Bob");
        bob.move(start.clone().add(3, 0, 0));
        assertEquals(start, bob.getLocation());

        admin.chat("/freeze Bob");
        bob.move(start.clone().add(3, 0, 0));
        assertEquals(start.clone().add(3, 0, 0), bob.getLocation());
    }

    @Test
    void aFrozenPlayerStaysFrozenWhenHeComesBack() {
        admin.chat("/freeze Bob");
        server.quit(bob);
        bob = server.join("Bob");
        Location start = bob.getLocation();
        bob.move(start.clone().add(3, 0, 0));
        assertEquals(start, bob.getLocation());

        admin.chat("/freeze Bob");
        assertEquals("Freeze » You have unfrozen Bob.", last(admin));
    }

    @Test
    void aFrozenPlayerCanNeitherHitNorBeHit() {
        admin.chat("/freeze Bob");

        bob.damage(4, admin);
        assertEquals(20, bob.getHealth());
        assertEquals("Freeze » This player is currently frozen.", last(admin));

        admin.damage(4, bob);
        assertEquals(20, admin.getHealth());
        assertEquals("Freeze » You have can not attack while frozen.", last(bob));

        admin.chat("/freeze Bob");
        bob.damage(4, admin);
        assertEquals(16, bob.getHealth());
    }

    @Test
    void wrongUseIsAnswered() {
        bob.chat("/freeze Admin");
        assertEquals("Freeze » You do not have permission to this command.", last(bob));
        admin.chat("/freeze");
        assertEquals("Freeze » Usage: /freeze [player]", last(admin));
        admin.chat("/freeze Bob Admin");
        assertEquals("Freeze » Usage: /freeze [player]", last(admin));
        admin.chat("/freeze Carol");
        assertEquals("Freeze » Please specify a online player.", last(admin));

        bob.move(bob.getLocation().add(1, 0, 0));
        assertEquals(1, bob.getLocation().getX());
    }
}
