package me.headshot.massivecoreclickfix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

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
    final List<String> commandsRun = new ArrayList<>();
    final Handler log = new Handler() {
        @Override
        public void publish(LogRecord record) {
            if (record.getMessage().startsWith("Alice issued server command: ")) {
                commandsRun.add(record.getMessage().substring("Alice issued server command: ".length()));
            }
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    @BeforeEach
    void start() {
        server = new CraftServer(root);
        server.getLogger().addHandler(log);
        server.loadPlugin(new File("target/classes"));
        alice = server.join("Alice");
    }

    @AfterEach
    void stop() {
        server.getLogger().removeHandler(log);
        server.shutdown();
    }

    @Test
    void clickCommandsRunAsTheWrappedCommandInAnyCase() {
        alice.chat("/massivecore click spawn");
        alice.chat("/MCore CLICK spawn");
        alice.chat("/mcore click warp Home");

        assertEquals(List.of("/spawn", "/spawn", "/warp Home"), commandsRun);
    }

    @Test
    void otherCommandsPassUnchanged() {
        alice.chat("/massivecore help");
        alice.chat("/mcore clicks spawn");
        alice.chat("/spawn click x");

        assertEquals(List.of("/massivecore help", "/mcore clicks spawn", "/spawn click x"), commandsRun);
    }
}
