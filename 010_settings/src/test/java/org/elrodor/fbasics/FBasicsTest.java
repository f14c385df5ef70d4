package org.elrodor.fbasics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.elrodor.fbasics.settings.MiscellaneousSettings;
import org.elrodor.fbasics.settings.WorldSettings;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FBasicsTest {

    @TempDir
    File root;
    CraftServer server;

    @AfterEach
    void stop() {
        server.shutdown();
    }

    FBasics enable(String config) throws Exception {
        server = new CraftServer(root);
        if (config != null) {
            File file = new File(root, "plugins/FBasics/config.yml");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), config.getBytes());
        }
        return (FBasics) server.loadPlugin(new File("target/classes"));
    }

    @Test
    void bothSettingsHoldWhatTheConfigSays() throws Exception {
        FBasics plugin = enable(String.join("\n",
                "world-border-settings:", "  liquids: true", "world-global-settings:", "  fire-spread: true",
                "world-global-settings-messages:", "  villager-trade-denied-message: No trading",
                "world-spawner-settings:", "  spawner-entity-limit-amount: 12",
                "misc-sponge-radius: 4", "misc-modify-mob-health-amount: 2.5", "misc-tab-header: Welcome",
                "misc-item-protecton: true", "misc-item-protecton-reasons-list: [LAVA, FIRE]",
                "misc-modify-mob-health-mobs: [ZOMBIE]", "misc-limit-spawn-reasons-list: [SPAWNER]",
                "misc-motd-list: [one, two]", "misc-invisibility-potion:", "  disable-invisibility-potion-use: true"));
        WorldSettings world = plugin.getWorldSettings();
        MiscellaneousSettings misc = plugin.getMiscellaneousSettings();

        assertTrue(world.isBorderLiquids());
        assertTrue(world.isGlobalFireSpread());
        assertEquals("No trading", world.getGlobalVillagerTradeDeniedMessage());
        assertEquals(12, world.getSpawnerEntityLimitAmount());
        assertEquals(4, misc.getSpongeRadius());
        assertEquals(2.5, misc.getModifyMobHealthAmount());
        assertEquals("Welcome", misc.getTablistHeader());
        assertTrue(misc.isItemProtection());
        assertEquals(List.of(DamageCause.LAVA, DamageCause.FIRE), misc.getItemProtectionReasonsList());
        assertEquals(List.of(EntityType.ZOMBIE), misc.getModifyMobHealthMobs());
        assertEquals(List.of(SpawnReason.SPAWNER), misc.getLimitSpawnReasonsList());
        assertEquals(List.of("one", "two"), misc.getMOTDList());
        assertTrue(misc.isDisableInvisibilityPotionUse());
    }

    @Test
    void theDefaultConfigIsSavedAndLoaded() throws Exception {
        FBasics plugin = enable(null);

        assertTrue(new File(root, "plugins/FBasics/config.yml").exists());
        assertEquals(List.of(Material.DIAMOND_HELMET, Material.DIAMOND_CHESTPLATE, Material.DIAMOND_LEGGINGS,
                Material.DIAMOND_BOOTS), plugin.getMiscellaneousSettings().getArmourDamageList());
        assertEquals("&cInvisibility potions are disabled.",
                plugin.getMiscellaneousSettings().getDisableInvisibilityPotionMessage());
    }

    @Test
    void aMissingKeyKeepsItsDefaultAndAnUnknownNameIsSkipped() throws Exception {
        FBasics plugin = enable("misc-hopper-ignore-items: [TNT, NOT_A_BLOCK, SPONGE]\nmisc-piston-limit: yes please\n");
        MiscellaneousSettings misc = plugin.getMiscellaneousSettings();

        assertEquals(List.of(Material.TNT, Material.SPONGE), misc.getHopperIgnoreItems());
        assertFalse(misc.isPistonLimit());
        assertEquals(0, misc.getAutoRespawnDelay());
        assertEquals("", misc.getWhitelistMessage());
        assertFalse(plugin.getWorldSettings().isBorderExplosion());
    }
}
