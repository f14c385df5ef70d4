package calberex.passivemobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftZombie;
import org.bukkit.entity.Zombie;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PassiveMobsTest {

    @TempDir
    File root;
    CraftServer server;
    CraftPlayer admin;

    @BeforeEach
    void start() {
        server = new CraftServer(root);
        server.loadPlugin(new File("target/classes"));
        admin = server.join("Admin");
    }

    @AfterEach
    void stop() {
        server.shutdown();
    }

    String answer(String command) {
        admin.chat(command);
        return ChatColor.stripColor(admin.getMessages().get(admin.getMessages().size() - 1));
    }

    CraftZombie zombie() {
        return (CraftZombie) server.getWorld("world").spawn(new Location(server.getWorld("world"), 5, 64, 5),
                Zombie.class);
    }

    @Test
    void aPassiveTypeLosesAndTakesNoTargetUntilItIsHostileAgain() {
        CraftZombie zombie = zombie();
        assertTrue(zombie.acquireTarget(admin));

        assertEquals("[PassiveMobs] ZOMBIE is now passive.", answer("/passivemobs zombie passive"));
        assertNull(zombie.getTarget());
        assertFalse(zombie().acquireTarget(admin));
        assertEquals("[PassiveMobs] ZOMBIE is currently passive.", answer("/passivemobs Zombie"));

        assertEquals("[PassiveMobs] ZOMBIE is now hostile.", answer("/passivemobs zombie h"));
        assertTrue(zombie.acquireTarget(admin));
        assertEquals("[PassiveMobs] ZOMBIE is currently hostile.", answer("/passivemobs zombie"));
    }

    @Test
    void theListIsSavedAndReadBackOnEnable() throws Exception {
        answer("/passivemobs creeper p");
        assertEquals("[PassiveMobs] Config saved successfully.", answer("/passivemobs save"));
        File config = new File(root, "plugins/PassiveMobs/config.yml");
        assertEquals(List.of("CREEPER"), YamlConfiguration.loadConfiguration(config).getStringList("passivemobs"));

        answer("/passivemobs skeleton p");
        server.shutdown();
        server = new CraftServer(root);
        server.loadPlugin(new File("target/classes"));
        admin = server.join("Admin");
        assertEquals("[PassiveMobs] SKELETON is currently passive.", answer("/passivemobs skeleton"));
        assertEquals("[PassiveMobs] CREEPER is currently passive.", answer("/passivemobs creeper"));
    }

    @Test
    void anUnknownNameInTheConfigIsLoggedAndDropped() throws Exception {
        server.shutdown();
        File config = new File(root, "plugins/PassiveMobs/config.yml");
        Files.write(config.toPath(), "passivemobs:\n- zombie\n- dragon\n".getBytes());
        server = new CraftServer(root);
        server.loadPlugin(new File("target/classes"));
        server.shutdown();

        assertTrue(server.getLog().contains("Could not find entity \"dragon\" from config.yml"), server.getLog().toString());
        assertEquals(List.of("ZOMBIE"), YamlConfiguration.loadConfiguration(config).getStringList("passivemobs"));
    }

    @Test
    void wrongUseIsAnswered() {
        assertEquals("[PassiveMobs] Missing arguments: <save | mob name>", answer("/passivemobs"));
        assertEquals("[PassiveMobs] Could not find entity by the name of \"dragn\".", answer("/passivemobs dragn"));
        assertEquals("[PassiveMobs] cow is not a hostile mob.", answer("/passivemobs cow"));
        assertEquals("[PassiveMobs] iron_golem is not a hostile mob.", answer("/passivemobs iron_golem p"));
        assertEquals("[PassiveMobs] Could not parse \"calm\".", answer("/passivemobs zombie calm"));
    }
}
