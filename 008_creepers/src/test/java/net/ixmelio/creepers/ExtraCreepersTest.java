package net.ixmelio.creepers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.massivecore.ps.PS;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftCreeper;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Item;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExtraCreepersTest {

    @TempDir
    File root;
    CraftServer server;
    World world;
    CraftPlayer admin;
    CraftPlayer bob;

    @BeforeEach
    void start() {
        server = new CraftServer(root);
        server.loadPlugin(new File("target/classes"));
        world = server.getWorld("world");
        admin = server.join("Admin");
        admin.grantPermission("creeper.admin");
        bob = server.join("Bob");
    }

    @AfterEach
    void stop() {
        server.shutdown();
    }

    static String last(CraftPlayer player) {
        return ChatColor.stripColor(player.getMessages().get(player.getMessages().size() - 1));
    }

    ItemStack give(String type, int amount) {
        admin.chat("/creeper give Bob " + type + " " + amount);
        return bob.getInventory().getItem(0);
    }

    PlayerInteractEvent click(Action action, Block block) {
        PlayerInteractEvent event = new PlayerInteractEvent(bob, action, bob.getItemInHand(), block);
        server.getPluginManager().callEvent(event);
        return event;
    }

    void inWarzone() {
        bob.teleport(new Location(world, 1000, 64, 1000));
        BoardColl.get().setFactionAt(PS.valueOf(bob.getLocation()), new Faction("warzone"));
    }

    static NBTTagCompound state(Creeper creeper) {
        NBTTagCompound tag = new NBTTagCompound();
        ((CraftCreeper) creeper).getHandle().c(tag);
        return tag;
    }

    @Test
    void giveGivesTheEggsWithBothConfirmations() {
        ItemStack eggs = give("chargedthrowable", 3);
        assertEquals(Material.MONSTER_EGG, eggs.getType());
        assertEquals(3, eggs.getAmount());
        assertEquals("Charged Throwable Creeper Egg", ChatColor.stripColor(eggs.getItemMeta().getDisplayName()));
        assertEquals("Creepers » You have given Bob a Charged Throwable Creeper Egg.", last(admin));
        assertEquals("Creepers » You have recieved a Charged Throwable Creeper Egg.", last(bob));

        bob.getMessages().clear();
        server.dispatchCommand(server.getConsoleSender(), "creeper give Bob winged 2");
        assertEquals("Winged Creeper Egg", ChatColor.stripColor(bob.getInventory().getItem(1).getItemMeta().getDisplayName()));
        assertEquals(List.of("Creepers » You have recieved a Winged Creeper Egg."),
                List.of(ChatColor.stripColor(bob.getMessages().get(0))));
        assertTrue(((CraftConsoleCommandSender) server.getConsoleSender()).getMessages().isEmpty());
    }

    @Test
    void wrongUseIsAnswered() {
        admin.chat("/creeper types");
        assertEquals("* ChargedThrowable", ChatColor.stripColor(admin.getMessages().get(6)));
        admin.chat("/creeper give Bob throwable");
        assertEquals("* /creeper give <player> <type> <amount>", ChatColor.stripColor(admin.getMessages().get(13)));
        admin.getMessages().clear();
        admin.chat("/creeper give Bob fancy 1");
        assertEquals(8, admin.getMessages().size());
        admin.chat("/creeper give Carol throwable 1");
        assertEquals("Creepers » You must specify a online player.", last(admin));
        admin.chat("/creeper give Bob throwable lots");
        assertEquals("Creepers » You must specify a number for an amount.", last(admin));
        assertNull(bob.getInventory().getItem(0));
    }

    @Test
    void aThrowableEggLandsAsAnOrdinaryCreeperWithNoFuse() {
        give("throwable", 2);
        assertFalse(click(Action.RIGHT_CLICK_AIR, null).isCancelled());
        assertEquals(1, bob.getItemInHand().getAmount());
        Item egg = world.getEntitiesByClass(Item.class).get(0);
        assertEquals(bob.getEyeLocation(), egg.getLocation());
        egg.teleport(new Location(world, 3.2, 64.1, -2.7));

        server.tick(19);
        assertTrue(world.getEntitiesByClass(Creeper.class).isEmpty());
        server.tick();
        Creeper creeper = world.getEntitiesByClass(Creeper.class).get(0);
        assertEquals(new Location(world, 3.5, 65, -2.5), creeper.getLocation());
        assertFalse(creeper.isPowered());
        assertEquals(0, state(creeper).getInt("Fuse"));
        assertTrue(world.getEntitiesByClass(Item.class).isEmpty());
    }

    @Test
    void aChargedThrowableEggLandsAsAPoweredCreeper() {
        give("chargedthrowable", 1);
        click(Action.RIGHT_CLICK_AIR, null);
        assertNull(bob.getItemInHand());

        server.tick(20);
        Creeper creeper = world.getEntitiesByClass(Creeper.class).get(0);
        assertTrue(creeper.isPowered());
        assertEquals(0, state(creeper).getInt("Fuse"));
    }

    @Test
    void throwableEggsNeedAClickInTheAirOutsideTheWarzone() {
        give("throwable", 2);
        assertTrue(click(Action.RIGHT_CLICK_BLOCK, world.getBlockAt(0, 63, 0)).isCancelled());
        assertEquals("Creepers » You must right click the air to throw.", last(bob));
        inWarzone();
        assertTrue(click(Action.RIGHT_CLICK_AIR, null).isCancelled());
        assertEquals("Creepers » You must not be in WarZone.", last(bob));

        assertEquals(2, bob.getItemInHand().getAmount());
        assertTrue(world.getEntitiesByClass(Item.class).isEmpty());
    }

    @Test
    void aChargedEggPlacesAPoweredCreeperOnTheClickedBlock() {
        give("charged", 2);
        Block ground = world.getBlockAt(4, 63, 4);
        world.getBlockAt(4, 66, 4).setType(Material.STONE);
        assertTrue(click(Action.RIGHT_CLICK_BLOCK, ground).isCancelled());

        Creeper creeper = world.getEntitiesByClass(Creeper.class).get(0);
        assertEquals(new Location(world, 4, 64, 4), creeper.getLocation());
        assertTrue(creeper.isPowered());
        assertEquals(1, bob.getItemInHand().getAmount());
    }

    @Test
    void aChargedEggIsRefusedWithABlockAboveInTheAirOrInTheWarzone() {
        give("charged", 1);
        world.getBlockAt(4, 64, 4).setType(Material.STONE);
        click(Action.RIGHT_CLICK_BLOCK, world.getBlockAt(4, 63, 4));
        assertEquals("Creepers » There is a block in the way.", last(bob));
        click(Action.RIGHT_CLICK_AIR, null);
        assertEquals("Creepers » You must right click the ground to place.", last(bob));
        inWarzone();
        click(Action.RIGHT_CLICK_BLOCK, world.getBlockAt(1000, 63, 1000));
        assertEquals("Creepers » You must not be in WarZone.", last(bob));

        assertTrue(world.getEntitiesByClass(Creeper.class).isEmpty());
        assertEquals(1, bob.getItemInHand().getAmount());
    }

    @Test
    void aWingedEggRisesToTheFirstSolidBlockAbove() {
        give("winged", 1);
        world.getBlockAt(4, 70, 4).setType(Material.STONE);
        assertTrue(click(Action.RIGHT_CLICK_BLOCK, world.getBlockAt(4, 63, 4)).isCancelled());

        assertNull(bob.getItemInHand());
        Creeper creeper = world.getEntitiesByClass(Creeper.class).get(0);
        assertEquals(new Location(world, 4.5, 71, 4.5), creeper.getLocation());
        assertTrue(creeper.isPowered());
        assertEquals(0, state(creeper).getInt("Fuse"));
        assertEquals(6, world.getEffects().size());
        assertEquals("HAPPY_VILLAGER at 4.0,69.0,4.0", world.getEffects().get(5));
    }

    @Test
    void aWingedEggIsRefusedInTheAirOrInTheWarzone() {
        give("winged", 1);
        click(Action.LEFT_CLICK_AIR, null);
        assertEquals("Creepers » You must right click the ground to place.", last(bob));
        inWarzone();
        click(Action.RIGHT_CLICK_BLOCK, world.getBlockAt(1000, 63, 1000));
        assertEquals("Creepers » You must not be in WarZone.", last(bob));

        assertTrue(world.getEntitiesByClass(Creeper.class).isEmpty());
        assertEquals(1, bob.getItemInHand().getAmount());
    }
}
