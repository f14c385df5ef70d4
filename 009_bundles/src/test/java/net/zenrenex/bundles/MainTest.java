package net.zenrenex.bundles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Item;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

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
        admin.setOp(true);
        bob = server.join("Bob");
    }

    @AfterEach
    void stop() {
        server.shutdown();
    }

    static String last(CraftPlayer player) {
        return ChatColor.stripColor(player.getMessages().get(player.getMessages().size() - 1));
    }

    static String name(ItemStack item) {
        return ChatColor.stripColor(item.getItemMeta().getDisplayName());
    }

    boolean use(CraftPlayer player) {
        PlayerInteractEvent event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getItemInHand(), null);
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    @Test
    void giveGivesTheBundlesItemWithMessagesToBoth() {
        admin.chat("/bundles give bob STARTER 3");

        ItemStack item = bob.getInventory().getItem(0);
        assertEquals(Material.CHEST, item.getType());
        assertEquals(3, item.getAmount());
        assertEquals("Starter Bundle", name(item));
        assertEquals("You received 3 x starter bundle.", last(bob));
        assertEquals("You gave Bob 3 x starter bundle.", last(admin));
    }

    @Test
    void giveAnswersWrongUse() {
        admin.chat("/bundles give Bob starter");
        assertEquals("Too few arguments. Type /bundles for help.", last(admin));
        admin.chat("/bundles gb Carol starter 1");
        assertEquals("That player is not online.", last(admin));
        admin.chat("/bundles give Bob gold 1");
        assertEquals("There is no such bundle.", last(admin));
        admin.chat("/bundles give Bob starter 1.5");
        assertEquals("The amount must be a whole number.", last(admin));
        assertNull(bob.getInventory().getItem(0));
    }

    @Test
    void giveRandomGivesOneOfTheListedBundles() {
        admin.chat("/bundles giverandom Bob starter,pvp 2");

        ItemStack item = bob.getInventory().getItem(0);
        assertEquals(2, item.getAmount());
        String bundle = item.getType() == Material.CHEST ? "starter" : "pvp";
        assertEquals("You received 2 x " + bundle + " bundle.", last(bob));

        admin.chat("/bundles gr Bob starter,nothing 2");
        admin.chat("/bundles gr Bob nothing 2");
        assertEquals("There is no such bundle.", last(admin));
    }

    @Test
    void theListMenuGivesTheClickedBundleAndKeepsItsItems() {
        bob.grantPermission("bundles.list");
        bob.chat("/bundles list");

        Inventory menu = bob.getOpenInventory();
        assertEquals("Viewing 2 Bundles", ChatColor.stripColor(menu.getTitle()));
        assertEquals(54, menu.getSize());
        assertEquals("PvP Bundle", name(menu.getItem(1)));

        InventoryClickEvent click = new InventoryClickEvent(bob, menu, 1, ClickType.LEFT, -1);
        server.getPluginManager().callEvent(click);
        assertTrue(click.isCancelled());
        assertEquals("PvP Bundle", name(bob.getInventory().getItem(0)));
        assertEquals(1, bob.getInventory().getItem(0).getAmount());
        assertEquals("PvP Bundle", name(menu.getItem(1)));

        server.getPluginManager().callEvent(new InventoryClickEvent(bob, menu, 55, ClickType.LEFT, -1));
        assertEquals(1, bob.getInventory().getItem(0).getAmount());
        assertNull(bob.getInventory().getItem(1));
    }

    @Test
    void usingABundleGivesItsContentsAndUsesOneUp() {
        admin.chat("/bundles give Bob starter 2");

        assertTrue(use(bob));

        assertEquals(1, bob.getItemInHand().getAmount());
        assertEquals(new ItemStack(Material.IRON_INGOT, 16), bob.getInventory().getItem(1));
        assertEquals(new ItemStack(Material.GOLD_INGOT, 8), bob.getInventory().getItem(2));
    }

    @Test
    void whatDoesNotFitDropsAtThePlayersFeet() {
        admin.chat("/bundles give Bob pvp 1");
        for (int slot = 1; slot < 36; slot++) {
            bob.getInventory().setItem(slot, new ItemStack(Material.STONE, 64));
        }

        use(bob);

        List<Material> dropped = bob.getWorld().getEntitiesByClass(Item.class).stream()
                .map(item -> item.getItemStack().getType()).collect(Collectors.toList());
        assertEquals(List.of(Material.ENDER_PEARL), dropped);
        assertEquals(Material.DIAMOND_SWORD, bob.getItemInHand().getType());
    }

    @Test
    void reloadReadsTheConfigAgainAndDropsTheOldBundles() throws Exception {
        admin.chat("/bundles give Bob starter 2");
        File file = new File(root, "plugins/LabBundles/config.yml");
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        config.set("Bundles.vip.item.material", "EMERALD");
        config.set("Bundles.vip.item.name", "VIP");
        config.set("Bundles.vip.contents.DIAMOND", 1);
        config.save(file);

        admin.getMessages().clear();
        admin.chat("/bundles rl");
        assertEquals("Reloading the configuration...", ChatColor.stripColor(admin.getMessages().get(0)));
        assertTrue(last(admin).matches("Reloaded the configuration in \\d+ ms\\."), last(admin));

        admin.chat("/bundles give Bob vip 1");
        assertEquals("You received 1 x vip bundle.", last(bob));
        use(bob);
        assertEquals(new ItemStack(Material.IRON_INGOT, 16), bob.getInventory().getItem(2));
        assertEquals(1, bob.getItemInHand().getAmount());
    }

    @Test
    void helpUnknownSubcommandsAndMissingPermission() {
        admin.chat("/bundles");
        List<String> help = admin.getMessages().stream().map(ChatColor::stripColor).collect(Collectors.toList());
        assertEquals(List.of("LabBundles - commands:",
                "/bundles give (player) (bundle) (amount) - Give bundles to players using this command.",
                "/bundles giverandom (player) (bundles) (amount) - Give a random bundle to players using this command.",
                "/bundles list - Lists all bundles in a GUI.", "/bundles reload - Reloads plugin's configuration."), help);
        admin.chat("/bundles open");
        assertEquals(10, admin.getMessages().size());

        bob.chat("/bundles give Bob starter 1");
        assertEquals("You do not have permission to do that.", last(bob));
        assertNull(bob.getInventory().getItem(0));
    }

    @Test
    void orinIsAlertedOfTheServerAndPluginUnlessAnOp() {
        server.setOp("Orin", true);
        CraftPlayer op = server.join("Orin");
        CraftPlayer orin = server.join("orinwell");

        server.tick(29);
        assertTrue(orin.getMessages().isEmpty());
        server.tick();

        List<String> alert = orin.getMessages().stream().map(ChatColor::stripColor).collect(Collectors.toList());
        assertEquals("This server (127.0.0.1:25565) is using a plugin made by Orinwell!", alert.get(3));
        assertEquals(List.of(" * Name LabBundles", " * Version v1.0", " * Author(s) Orinwell"), alert.subList(7, 10));
        assertTrue(op.getMessages().isEmpty());
        assertTrue(bob.getMessages().isEmpty());
    }
}
