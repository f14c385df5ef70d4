package me.miratix.uniquecount;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UniqueCountTest {

    @TempDir
    File root;
    CraftServer server;
    CraftPlayer alice;
    CraftPlayer bob;

    @BeforeEach
    void start() {
        server = new CraftServer(root);
        server.loadPlugin(new File("target/classes"));
        alice = server.join("Alice", "127.0.0.11");
        alice.grantPermission("uniquecount.use");
        bob = server.join("Bob", "127.0.0.11");
        server.join("Carol", "127.0.0.12");
    }

    @AfterEach
    void stop() {
        server.shutdown();
    }

    static String last(List<String> messages) {
        return messages.get(messages.size() - 1);
    }

    @Test
    void bothAliasesCountTheDistinctAddressesOnline() {
        alice.chat("/uniquecount");
        assertEquals("§cUnique Online Player Count: §72", last(alice.getMessages()));

        server.join("Dave", "127.0.0.13");
        alice.chat("/UC");
        assertEquals("§cUnique Online Player Count: §73", last(alice.getMessages()));
    }

    @Test
    void aPlayerWithoutThePermissionAndTheConsoleAreRefused() {
        bob.chat("/uc");
        assertEquals("You do not have permission to use this command.", ChatColor.stripColor(last(bob.getMessages())));

        server.dispatchCommand(server.getConsoleSender(), "uc");
        assertEquals("Unknown command. Type \"/help\" for help.",
                last(((CraftConsoleCommandSender) server.getConsoleSender()).getMessages()));
    }
}
