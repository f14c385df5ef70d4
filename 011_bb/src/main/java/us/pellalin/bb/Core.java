/*
 * Flags written books of ten or more pages that contain Han characters, checking both on inventory
 * clicks and on book edits, and broadcasts a framed alert to holders of books.alert.
 */
package us.pellalin.bb;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void click(InventoryClickEvent e) {
        // A number-key press reports the hotbar slot (otherwise -1), so the item in that slot is
        // checked instead of the clicked one.
        ItemStack item = e.getHotbarButton() > -1 ? e.getWhoClicked().getInventory().getItem(e.getHotbarButton()) : e.getCurrentItem();

        if (item == null || item.getType() != Material.WRITTEN_BOOK || !(item.getItemMeta() instanceof BookMeta)) return;

        BookMeta meta = (BookMeta) item.getItemMeta();

        if (meta.getPageCount() < 10) return;

        if (!isInvalid(meta.getPages().toString())) return;

        bc("&8&m------------------------------------------------");
        bc("");
        bc("  &c&l" + e.getWhoClicked().getName() + " &7has a blacklisted written book");
        bc("");
        bc("&8&m------------------------------------------------");
    }

    @EventHandler
    public void edit(PlayerEditBookEvent e) {
        if (e.getPlayer().hasPermission("books.edit")) return;

        // Every edit by a player lacking books.edit is cancelled, whatever its content; the checks
        // below only decide whether to alert.
        e.setCancelled(true);

        if (e.getNewBookMeta().getPageCount() < 10) return;

        if (!isInvalid(e.getNewBookMeta().getPages().toString())) return;

        bc("&8&m------------------------------------------------");
        bc("");
        bc("  &c&l" + e.getPlayer().getName() + " &7tried to make a blacklisted written book");
        bc("");
        bc("&8&m------------------------------------------------");
    }

    private void bc(String s) {
        // Only senders holding books.alert receive the line, after the &-codes are turned into
        // colours.
        getServer().broadcast(ChatColor.translateAlternateColorCodes('&', s), "books.alert");
    }

    // A book counts as blacklisted if its text contains any Han (CJK) character.
    private boolean isInvalid(String s) {
        // The input is the page list's toString, so its brackets and commas are scanned too, but
        // they are never Han.
        return s.codePoints().anyMatch(cp -> Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN);
    }


}
