package net.evraren.boss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Zombie;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LabBossTest {

    @TempDir
    File root;
    CraftServer server;
    JavaPlugin plugin;
    World world;
    CraftPlayer admin;
    CraftPlayer bob;
    List<String> log;

    @BeforeEach
    void start() {
        server = new CraftServer(root);
        log = server.getLog();
        plugin = (JavaPlugin) server.loadPlugin(new File("target/classes"));
        chances(0, 0, 0);
        world = server.getWorld("world");
        admin = server.join("Admin");
        admin.grantPermission("boss.admin");
        admin.teleport(new Location(world, 10, 70, 20));
        bob = server.join("Bob");
        bob.teleport(new Location(world, 12, 70, 20));
    }

    @AfterEach
    void stop() {
        server.shutdown();
    }

    void chances(int horde, int effect, int launch) {
        plugin.getConfig().set("Abilities.horde", horde);
        plugin.getConfig().set("Abilities.effect", effect);
        plugin.getConfig().set("Abilities.launch", launch);
    }

    static List<String> stripped(CraftPlayer player) {
        return player.getMessages().stream().map(ChatColor::stripColor).collect(Collectors.toList());
    }

    static String last(CraftPlayer player) {
        return stripped(player).get(player.getMessages().size() - 1);
    }

    List<Zombie> zombies(String name) {
        return world.getEntitiesByClass(Zombie.class).stream()
                .filter(z -> ChatColor.stripColor(z.getCustomName()).startsWith(name)).collect(Collectors.toList());
    }

    Zombie boss() {
        List<Zombie> bosses = zombies("FRANKENSTEIN");
        assertEquals(1, bosses.size());
        return bosses.get(0);
    }

    static final String SPAWNED = "Boss » Frankenstein has risen! Slay him for loot.";

    @Test
    void theCommandShowsHelpSavesTheSpawnAndForcesTheBoss() {
        admin.chat("/frankenstein");
        assertEquals("» /frankenstein setspawn", stripped(admin).get(5));

        admin.chat("/frankenstein forcestart");
        assertEquals("Boss » You must set Frankenstein's spawnpoint!", last(admin));
        assertTrue(zombies("FRANKENSTEIN").isEmpty());

        admin.chat("/frankenstein setspawn");
        assertEquals("Boss » You have set Frankenstein's spawnpoint!", last(admin));
        YamlConfiguration saved = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "location.yml"));
        assertEquals(20.0, saved.getDouble("Spawn-Location.z"));

        admin.chat("/frankenstein forcestart");
        assertTrue(stripped(admin).contains("Boss » You have forced Frankenstein to spawn."));
        assertEquals(SPAWNED, last(bob));
        Zombie boss = boss();
        assertEquals(new Location(world, 10, 70, 20), boss.getLocation());
        assertEquals("FRANKENSTEIN (1500.0/1500.0)", ChatColor.stripColor(boss.getCustomName()));
        assertEquals(Material.SKULL_ITEM, boss.getEquipment().getHelmet().getType());

        bob.chat("/frankenstein forcestart");
        assertEquals("Boss » You do not have permission to this command!", last(bob));

        server.dispatchCommand(server.getConsoleSender(), "frankenstein setspawn");
        List<String> console = ((CraftConsoleCommandSender) server.getConsoleSender()).getMessages();
        assertEquals("Boss » Only players can use this command!", ChatColor.stripColor(console.get(console.size() - 1)));
    }

    @Test
    void theTimedSpawnComesAtTheSavedPointAndReplacesTheBoss() {
        admin.chat("/frankenstein setspawn");
        server.tick(17999);
        assertTrue(zombies("FRANKENSTEIN").isEmpty());

        server.tick();
        Zombie first = boss();
        assertEquals(new Location(world, 10, 70, 20), first.getLocation());
        assertEquals(SPAWNED, last(bob));

        server.tick(3600 * 20);
        assertNotSame(first, boss());
        assertEquals(2, stripped(bob).stream().filter(SPAWNED::equals).count());
    }

    @Test
    void hitsUpdateTheNameAndTheBossHitsEveryoneNear() {
        admin.chat("/frankenstein setspawn");
        admin.chat("/frankenstein forcestart");
        Zombie boss = boss();

        boss.damage(100, admin);
        boss.damage(50, bob);
        assertEquals("FRANKENSTEIN (1400/1500)", ChatColor.stripColor(boss.getCustomName()));
        assertTrue(zombies("Frankenstein Minion").isEmpty());

        CraftPlayer far = server.join("Far");
        far.teleport(new Location(world, 30, 70, 20));
        admin.damage(1, boss);
        assertEquals(20 - 1 - 18, admin.getHealth());
        assertEquals(2, bob.getHealth());
        assertEquals(20, far.getHealth());
    }

    @Test
    void abilitiesComeByChance() {
        admin.chat("/frankenstein setspawn");
        admin.chat("/frankenstein forcestart");
        chances(101, 101, 101);

        boss().damage(1, admin);

        List<Zombie> minions = zombies("Frankenstein Minion");
        assertEquals(10, minions.size());
        assertTrue(minions.stream().allMatch(z -> z.isBaby() && z.hasMetadata("isMinion")));
        assertEquals(List.of(PotionEffectType.POISON, PotionEffectType.SLOW),
                bob.getActivePotionEffects().stream().map(PotionEffect::getType).collect(Collectors.toList()));
        assertEquals(2.0, bob.getVelocity().getX());

        server.tick(600);
        assertTrue(zombies("Frankenstein Minion").isEmpty());
    }

    @Test
    void theBossDeathRewardsTheTopThreeAndStartsTheTallyAgain() {
        admin.chat("/frankenstein setspawn");
        admin.chat("/frankenstein forcestart");
        Zombie boss = boss();
        boss.damage(900, admin);
        boss.damage(600, bob);

        assertTrue(zombies("FRANKENSTEIN").isEmpty());
        assertTrue(world.getEntitiesByClass(Item.class).isEmpty());
        List<String> message = stripped(bob).subList(bob.getMessages().size() - 6, bob.getMessages().size());
        assertEquals(List.of("-----------------------", "Frankenstein has been slain!", "First: Admin (900 damage)",
                "Second: Bob (600 damage)", "Third: No one, (1 damage)", "-----------------------"), message);
        assertTrue(log.contains("CONSOLE issued server command: /give Admin diamond 10"), log.toString());
        assertTrue(log.contains("CONSOLE issued server command: /give Bob diamond 5"));
        assertEquals(2, log.stream().filter(line -> line.startsWith("CONSOLE issued")).count());

        admin.chat("/frankenstein forcestart");
        boss().damage(1500, bob);
        assertEquals("First: Bob (1500 damage)", stripped(admin).get(admin.getMessages().size() - 4));
    }

    @Test
    void aBossThatDiesWithNoPlayerHitsRanksNoOneAndTheNextFightCountsAgain() {
        admin.chat("/frankenstein setspawn");
        admin.chat("/frankenstein forcestart");
        boss().damage(1500);
        assertEquals(List.of("First: No one, (1 damage)", "Second: No one. (0 damage)", "Third: No one (0 damage)",
                "-----------------------"), stripped(bob).subList(bob.getMessages().size() - 4, bob.getMessages().size()));

        admin.chat("/frankenstein forcestart");
        boss().damage(1500, bob);
        assertEquals("First: Bob (1500 damage)", stripped(admin).get(admin.getMessages().size() - 4));
        assertTrue(log.contains("CONSOLE issued server command: /give Bob diamond 10"));
    }

    @Test
    void aMinionDropsNothing() {
        admin.chat("/frankenstein setspawn");
        admin.chat("/frankenstein forcestart");
        chances(101, 0, 0);
        boss().damage(1, admin);

        zombies("Frankenstein Minion").get(0).damage(30, admin);

        assertEquals(9, zombies("Frankenstein Minion").size());
        assertTrue(world.getEntitiesByClass(Item.class).isEmpty());
    }
}
