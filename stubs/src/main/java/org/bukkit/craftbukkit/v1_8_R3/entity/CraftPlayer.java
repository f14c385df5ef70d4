// Stand-in for the server: the plain implementation behind the Bukkit API, and the host's part.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player on the server. Each message it receives is printed with its name and kept.
 */
public class CraftPlayer extends CraftLivingEntity implements Player {

    private final CraftServer server;
    private final String name;
    private final InetSocketAddress address;
    private final Set<String> permissions = new HashSet<>();
    private final List<String> messages = new ArrayList<>();
    private final List<Object> receivedPackets = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory(this);
    private Inventory openInventory;
    private int teleports;

    public CraftPlayer(CraftServer server, String name, InetSocketAddress address, Location location) {
        super(location);
        this.server = server;
        this.name = name;
        this.address = address;
    }

    @Override
    public EntityType getType() {
        return EntityType.PLAYER;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * As on a server in offline mode, the id comes from the name, so it is the same at each login.
     */
    @Override
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    /**
     * Every message that the player got, oldest first.
     */
    public List<String> getMessages() {
        return messages;
    }

    /**
     * Every packet that reached the player, oldest first.
     */
    public List<Object> getReceivedPackets() {
        return receivedPackets;
    }

    /**
     * A line with / fires PlayerCommandPreprocessEvent and, unless it is cancelled, runs the
     * event's message as a command; any other line goes to every player.
     */
    @Override
    public void chat(String message) {
        if (message.startsWith("/")) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, message);
            server.getPluginManager().callEvent(event);
            if (!event.isCancelled()) {
                server.dispatchCommand(this, event.getMessage().substring(1));
            }
        } else {
            server.broadcastMessage("<" + name + "> " + message);
        }
    }

    /**
     * The host grants the player a permission.
     */
    public void grantPermission(String permission) {
        permissions.add(permission);
    }

    @Override
    public boolean hasPermission(String permission) {
        return isOp() || permissions.contains(permission);
    }

    @Override
    public boolean isOp() {
        return server.isOp(name);
    }

    @Override
    public void setOp(boolean value) {
        server.setOp(name, value);
    }

    /**
     * The player walks to the location: PlayerMoveEvent runs, and the player arrives unless a
     * handler cancelled the move or teleported the player elsewhere.
     */
    public void move(Location to) {
        int teleportsBefore = teleports;
        PlayerMoveEvent event = new PlayerMoveEvent(this, getLocation(), to.clone());
        server.getPluginManager().callEvent(event);
        if (!event.isCancelled() && teleports == teleportsBefore) {
            teleport(event.getTo());
        }
    }

    @Override
    public boolean teleport(Location location) {
        teleports++;
        return super.teleport(location);
    }

    @Override
    public InetSocketAddress getAddress() {
        return address;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    @Override
    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    /**
     * The inventory the player has open, or null.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    @Override
    public void updateInventory() {
    }
}
