package me.headshot.massivecoreclickfix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MassiveCoreClickFixTest {

    @TempDir
    File root;
    CraftServer server;
    CraftPlayer alice;

    @BeforeEach
    void start() {
        server = new CraftServer(root);
        server.loadPlugin(new File("target/classes"));
        alice = server.join("Alice");
    }

    @AfterEach
    void stop() {
        server.shutdown();
    }

    List<String> commandsRun() {
        return server.getLog().stream().filter(line -> line.startsWith("Alice issued server command: "))
                .map(line -> line.substring("Alice issued server command: ".length())).collect(Collectors.toList());
    }

    @Test
    void clickCommandsRunAsTheWrappedCommandInAnyCase() {
        alice.chat("/massivecore click spawn");
        alice.chat("/MCore CLICK spawn");
        alice.chat("/mcore click warp Home");

        assertEquals(List.of("/spawn", "/spawn", "/warp Home"), commandsRun());
    }

    @Test
    void otherCommandsPassUnchanged() {
        alice.chat("/massivecore help");
        alice.chat("/mcore clicks spawn");
        alice.chat("/spawn click x");

        assertEquals(List.of("/massivecore help", "/mcore clicks spawn", "/spawn click x"), commandsRun());
    }
}
