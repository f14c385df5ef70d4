package examples;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * 009_bundles: an admin runs each /bundles command, a player picks a bundle from the menu and
 * uses one, and a player named Orin gets the plugin's alert.
 */
public class Bundles {

    public static void main(String[] args) throws Exception {
        CraftServer server = Host.start();
        Host.load(server, "009_bundles");
        server.setOp("Admin", true);
        CraftPlayer admin = server.join("Admin");
        CraftPlayer bob = server.join("Bob");

        admin.chat("/bundles");
        admin.chat("/bundles give Bob starter 2");
        admin.chat("/bundles giverandom Bob starter,pvp 1");
        admin.chat("/bundles reload");
        admin.chat("/bundles list");
        System.out.println("Admin's menu: " + admin.getOpenInventory().getTitle());
        server.getPluginManager().callEvent(new InventoryClickEvent(admin, admin.getOpenInventory(), 1, ClickType.LEFT, -1));
        System.out.println("Admin's inventory after a click: " + admin.getInventory().getItem(0));

        server.getPluginManager().callEvent(new PlayerInteractEvent(bob, Action.RIGHT_CLICK_AIR, bob.getItemInHand(), null));
        for (ItemStack item : bob.getInventory().getContents()) {
            if (item != null) {
                System.out.println("Bob has " + item);
            }
        }
        bob.chat("/bundles give Bob starter 1");

        server.join("Orin");
        server.tick(30);
        server.shutdown();
    }
}
