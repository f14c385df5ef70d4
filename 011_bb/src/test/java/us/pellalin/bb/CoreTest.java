package us.pellalin.bb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CoreTest {

    @TempDir
    File root;
    CraftServer server;
    CraftPlayer mod;
    CraftPlayer bob;
    Inventory chest;

    @BeforeEach
    void start() {
        server = new CraftServer(root);
        server.loadPlugin(new File("target/classes"));
        mod = server.join("Mod");
        mod.grantPermission("books.alert");
        bob = server.join("Bob");
        chest = server.createInventory(null, 27, "Chest");
    }

    @AfterEach
    void stop() {
        server.shutdown();
    }

    static BookMeta pages(Material type, int count, String text) {
        BookMeta meta = (BookMeta) new ItemStack(type).getItemMeta();
        String[] pages = new String[count];
        Arrays.fill(pages, "page");
        pages[count - 1] = text;
        meta.setPages(pages);
        return meta;
    }

    static ItemStack book(int count, String text) {
        ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
        book.setItemMeta(pages(Material.WRITTEN_BOOK, count, text));
        return book;
    }

    boolean clicked(int slot, int hotbarKey) {
        InventoryClickEvent event = new InventoryClickEvent(bob, chest, slot,
                hotbarKey < 0 ? ClickType.LEFT : ClickType.NUMBER_KEY, hotbarKey);
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    static final List<String> CLICK_ALERT = Arrays.asList("------------------------------------------------", "",
            "  Bob has a blacklisted written book", "", "------------------------------------------------");

    List<String> received(CraftPlayer player) {
        return player.getMessages().stream().map(ChatColor::stripColor).collect(java.util.stream.Collectors.toList());
    }

    @Test
    void clickOnALongBookWithHanTextAlertsTheHoldersOfBooksAlert() {
        chest.setItem(3, book(10, "hello 你好"));
        clicked(3, -1);

        assertEquals(CLICK_ALERT, received(mod));
        assertTrue(bob.getMessages().isEmpty());
    }

    @Test
    void numberKeyClickChecksTheHotbarSlot() {
        bob.getInventory().setItem(2, book(12, "漢"));
        clicked(5, 2);

        assertEquals(CLICK_ALERT, received(mod));
    }

    @Test
    void shortBooksPlainBooksAndOtherItemsAlertNobody() {
        chest.setItem(0, book(9, "你好"));
        chest.setItem(1, book(10, "hello"));
        chest.setItem(2, new ItemStack(Material.STONE));
        for (int slot = 0; slot < 4; slot++) {
            clicked(slot, -1);
        }

        assertTrue(mod.getMessages().isEmpty());
    }

    PlayerEditBookEvent edit(CraftPlayer player, BookMeta meta) {
        PlayerEditBookEvent event = new PlayerEditBookEvent(player, meta);
        server.getPluginManager().callEvent(event);
        return event;
    }

    @Test
    void editsWithoutBooksEditAreCancelledAndLongHanBooksAlert() {
        assertTrue(edit(bob, pages(Material.BOOK_AND_QUILL, 3, "hello")).isCancelled());
        assertTrue(edit(bob, pages(Material.BOOK_AND_QUILL, 9, "你好")).isCancelled());
        assertTrue(mod.getMessages().isEmpty());

        assertTrue(edit(bob, pages(Material.BOOK_AND_QUILL, 10, "你好")).isCancelled());
        assertEquals("  Bob tried to make a blacklisted written book", received(mod).get(2));
    }

    @Test
    void holdersOfBooksEditEditFreely() {
        bob.grantPermission("books.edit");

        assertFalse(edit(bob, pages(Material.BOOK_AND_QUILL, 10, "你好")).isCancelled());
        assertTrue(mod.getMessages().isEmpty());
    }
}
