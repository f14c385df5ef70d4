package alien.spaceship.lagfinder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

    @TempDir
    File root;
    CraftServer server;
    Plugin plugin;
    List<String> log;

    @BeforeEach
    void start() {
        server = new CraftServer(root);
        plugin = server.loadPlugin(new File("target/classes"));
        log = server.getLog();
    }

    @AfterEach
    void stop() {
        server.shutdown();
    }

    void stallOneTick(long millis) {
        server.getScheduler().runTaskLater(plugin, () -> {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, 1);
        server.tick(2);
    }

    long reports() {
        return log.stream().filter(line -> line.startsWith("[LagFinder] Tick took > 100ms (")).count();
    }

    @Test
    void aStalledTickIsReportedAtMostOnceASecondWithTheTickThreadsStack() {
        server.tick(3);
        stallOneTick(1500);

        assertTrue(reports() >= 1 && reports() <= 2, log.toString());
        assertTrue(log.stream().anyMatch(line -> line.contains("stallOneTick")), log.toString());
    }

    @Test
    void quickTicksAreNotReportedThoughTheFirstComesLate() throws InterruptedException {
        Thread.sleep(150);
        for (int i = 0; i < 10; i++) {
            server.tick();
            Thread.sleep(20);
        }

        assertEquals(0, reports());
    }

    @Test
    void disablingEndsTheWatchdog() throws InterruptedException {
        server.tick(3);
        server.getPluginManager().disablePlugin(plugin);
        Thread.sleep(50);
        log.clear();
        stallOneTick(400);

        assertEquals(0, reports());
    }
}
