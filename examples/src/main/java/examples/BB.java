package examples;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

/**
 * 011_bb: a player clicks a long written book with Han text, and tries to write one; a moderator
 * who holds books.alert is told of both, and the edit is cancelled.
 */
public class BB {

    public static void main(String[] args) throws Exception {
        CraftServer server = Host.start();
        Host.load(server, "011_bb");
        CraftPlayer mod = server.join("Mod");
        mod.grantPermission("books.alert");
        CraftPlayer bob = server.join("Bob");

        ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
        BookMeta meta = (BookMeta) book.getItemMeta();
        meta.setPages("1", "2", "3", "4", "5", "6", "7", "8", "9", "第十页");
        book.setItemMeta(meta);
        bob.getInventory().setItem(0, book);
        server.getPluginManager().callEvent(new InventoryClickEvent(bob, bob.getInventory(), 0, ClickType.LEFT, -1));

        PlayerEditBookEvent edit = new PlayerEditBookEvent(bob, meta);
        server.getPluginManager().callEvent(edit);
        System.out.println("Bob's edit cancelled: " + edit.isCancelled());
        server.shutdown();
    }
}
