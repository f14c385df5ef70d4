/*
 * Holds the world options (border toggles, global toggles, spawner limit settings and one message)
 * as plain fields copied from the plugin's configuration. The constructor only stores the plugin,
 * and nothing is read until load() runs. load() fetches the plugin's config, resolves each dotted
 * key and copies its value, falling back to false, 0 or the empty string. Getters return the
 * cached fields. Setters change only those fields and never write back, so the next load()
 * overwrites anything set in between.
 */
package org.elrodor.fbasics.settings;

import org.bukkit.configuration.ConfigurationSection;
import org.elrodor.fbasics.FBasics;

/**
 * Implements ISettings through load(), and keeps every value in memory from one load() call to the
 * next.
 */
public final class WorldSettings implements ISettings {

    // Plugin instance
    private final FBasics plugin;

    // Prefixes
    private static final String PREFIX = "world-";

    // Border keys
    private static final String BORDER_SETTINGS = PREFIX + "border-settings.";
    /**
     * Each border key adds a name after the section prefix, whose trailing dot makes a nested
     * path: "world-border-settings.liquids" is read by Bukkit's configuration as key "liquids"
     * inside section "world-border-settings".
     */
    private static final String BORDER_LIQUIDS = BORDER_SETTINGS + "liquids";
    private static final String BORDER_EXPLOSION = BORDER_SETTINGS + "explosion";
    private static final String BORDER_ENTITY_SPAWN = BORDER_SETTINGS + "entity-spawn";
    private static final String BORDER_PROJECTILE = BORDER_SETTINGS + "projectile";
    private static final String BORDER_ENTITY_TELEPORT = BORDER_SETTINGS + "entity-teleport";
    private static final String BORDER_FALLING_BLOCK = BORDER_SETTINGS + "falling-block";
    private static final String BORDER_BUCKET_USE = BORDER_SETTINGS + "bucket-use";
    private static final String BORDER_BLOCK_BREAK = BORDER_SETTINGS + "block-break";
    private static final String BORDER_BLOCK_PLACE = BORDER_SETTINGS + "block-place";
    private static final String BORDER_PLAYER_TELEPORT = BORDER_SETTINGS + "player-teleport";
    private static final String BORDER_PLAYER_VEHICLE = BORDER_SETTINGS + "player-vehicle";

    // Global keys
    private static final String GLOBAL_SETTINGS = PREFIX + "global-settings.";
    /**
     * Global keys follow the same pattern under "world-global-settings.", so each toggle is one
     * child of that section.
     */
    private static final String GLOBAL_PORTAL_CREATE = GLOBAL_SETTINGS + "portal-create";
    private static final String GLOBAL_FIRE_SPREAD = GLOBAL_SETTINGS + "fire-spread";
    private static final String GLOBAL_WEATHER_CHANGE = GLOBAL_SETTINGS + "weather-change";
    private static final String GLOBAL_ENDERDRAGON_BLOCK_DAMAGE = GLOBAL_SETTINGS + "enderdragon-block-damage";
    private static final String GLOBAL_WITHER_SPAWN_EXPLOSION = GLOBAL_SETTINGS + "wither-spawn-explosion";
    private static final String GLOBAL_WITHER_BLOCK_REPLACE = GLOBAL_SETTINGS + "wither-block-replace";
    private static final String GLOBAL_WITHERSKULL_EXPLOSION = GLOBAL_SETTINGS + "witherskull-explosion";
    private static final String GLOBAL_ENDERMAN_PICKUP = GLOBAL_SETTINGS + "enderman-pickup";
    private static final String GLOBAL_BLAZE_WATER_DAMAGE = GLOBAL_SETTINGS + "blaze-water-damage";
    private static final String GLOBAL_VILLAGER_TRADE = GLOBAL_SETTINGS + "villager-trade";

    // Global message keys
    private static final String GLOBAL_SETTINGS_MESSAGES = PREFIX + "global-settings-messages.";
    /**
     * The denied message lives in its own "world-global-settings-messages" section, separate from
     * the boolean toggles, and resolves to
     * "world-global-settings-messages.villager-trade-denied-message".
     */
    private static final String GLOBAL_VILLAGER_TRADE_DENIED_MESSAGE = GLOBAL_SETTINGS_MESSAGES + "villager-trade-denied-message";

    // Spawner keys
    private static final String SPAWNER_SETTINGS = PREFIX + "spawner-settings.";
    /**
     * All three spawner keys share the "world-spawner-settings." section, and the amount key is
     * the only integer value in this class.
     */
    private static final String SPAWNER_ENTITY_LIMIT = SPAWNER_SETTINGS + "spawner-entity-limit";
    private static final String SPAWNER_ENTITY_LIMIT_AMOUNT = SPAWNER_SETTINGS + "spawner-entity-limit-amount";
    private static final String SPAWNER_ENTITY_LIMIT_CLEANUP = SPAWNER_SETTINGS + "spawner-entity-limit-cleanup";

    // Configuration
    private ConfigurationSection configuration;

    // Border values
    private boolean borderLiquids = false;
    /**
     * Field initialisers match the fallbacks used in load(), so before the first load each getter
     * returns what it would return for a missing key.
     */
    private boolean borderExplosion = false;
    private boolean borderEntitySpawn = false;
    private boolean borderProjectile = false;
    private boolean borderEntityTeleport = false;
    private boolean borderFallingBlock = false;
    private boolean borderBucketUse = false;
    private boolean borderBlockBreak = false;
    private boolean borderBlockPlace = false;
    private boolean borderPlayerTeleport = false;
    private boolean borderPlayerVehicle = false;

    // Global values
    private boolean globalPortalCreate = false;
    private boolean globalFireSpread = false;
    private boolean globalWeatherChange = false;
    private boolean globalEnderdragonBlockDamage = false;
    private boolean globalWitherSpawnExplosion = false;
    private boolean globalWitherBlockReplace = false;
    private boolean globalWitherSkullExplosion = false;
    private boolean globalEndermanPickup = false;
    private boolean globalBlazeWaterDamage = false;
    private boolean globalVillagerTrade = false;

    // Global messages
    private String globalVillagerTradeDeniedMessage = "";

    // Spawner values
    private boolean spawnerEntityLimit = false;
    /**
     * Stays 0 until load() finds a numeric value, and 0 is also what a missing or non-numeric key
     * produces.
     */
    private int spawnerEntityLimitAmount = 0;
    private boolean spawnerEntityLimitCleanup = false;

    /**
     * Stores only the plugin; configuration stays null until load() assigns it.
     */
    public WorldSettings(FBasics plugin) {
        this.plugin = plugin;
    }

    @Override
    public void load() {
        // Reassigned from the plugin on every call, replacing any section passed to
        // setConfiguration, and every read below uses this section.
        this.configuration = this.plugin.getConfig();

        // getBoolean with an explicit default returns the default when the key is absent or holds
        // a non-boolean, so a quoted "true" (a YAML string) yields false.
        this.borderLiquids = this.configuration.getBoolean(BORDER_LIQUIDS, false);
        this.borderExplosion = this.configuration.getBoolean(BORDER_EXPLOSION, false);
        this.borderEntitySpawn = this.configuration.getBoolean(BORDER_ENTITY_SPAWN, false);
        this.borderProjectile = this.configuration.getBoolean(BORDER_PROJECTILE, false);
        this.borderEntityTeleport = this.configuration.getBoolean(BORDER_ENTITY_TELEPORT, false);
        this.borderFallingBlock = this.configuration.getBoolean(BORDER_FALLING_BLOCK, false);
        this.borderBucketUse = this.configuration.getBoolean(BORDER_BUCKET_USE, false);
        this.borderBlockBreak = this.configuration.getBoolean(BORDER_BLOCK_BREAK, false);
        this.borderBlockPlace = this.configuration.getBoolean(BORDER_BLOCK_PLACE, false);
        this.borderPlayerTeleport = this.configuration.getBoolean(BORDER_PLAYER_TELEPORT, false);
        this.borderPlayerVehicle = this.configuration.getBoolean(BORDER_PLAYER_VEHICLE, false);

        // The global toggles follow the same fallback rule, so any absent or mistyped key leaves
        // that feature at false.
        this.globalPortalCreate = this.configuration.getBoolean(GLOBAL_PORTAL_CREATE, false);
        this.globalFireSpread = this.configuration.getBoolean(GLOBAL_FIRE_SPREAD, false);
        this.globalWeatherChange = this.configuration.getBoolean(GLOBAL_WEATHER_CHANGE, false);
        this.globalEnderdragonBlockDamage = this.configuration.getBoolean(GLOBAL_ENDERDRAGON_BLOCK_DAMAGE, false);
        this.globalWitherSpawnExplosion = this.configuration.getBoolean(GLOBAL_WITHER_SPAWN_EXPLOSION, false);
        this.globalWitherBlockReplace = this.configuration.getBoolean(GLOBAL_WITHER_BLOCK_REPLACE, false);
        this.globalWitherSkullExplosion = this.configuration.getBoolean(GLOBAL_WITHERSKULL_EXPLOSION, false);
        this.globalEndermanPickup = this.configuration.getBoolean(GLOBAL_ENDERMAN_PICKUP, false);
        this.globalBlazeWaterDamage = this.configuration.getBoolean(GLOBAL_BLAZE_WATER_DAMAGE, false);
        this.globalVillagerTrade = this.configuration.getBoolean(GLOBAL_VILLAGER_TRADE, false);

        // getString falls back to "" only when the key is absent; a non-string value comes back as
        // its text, so 5 becomes "5". The text is stored exactly as written.
        this.globalVillagerTradeDeniedMessage = this.configuration.getString(GLOBAL_VILLAGER_TRADE_DENIED_MESSAGE, "");

        this.spawnerEntityLimit = this.configuration.getBoolean(SPAWNER_ENTITY_LIMIT, false);
        // getInt returns the default unless the value is a number; a number is cut to an int, so
        // 12.7 becomes 12. No range check is made, so a negative amount is kept as is.
        this.spawnerEntityLimitAmount = this.configuration.getInt(SPAWNER_ENTITY_LIMIT_AMOUNT, 0);
        this.spawnerEntityLimitCleanup = this.configuration.getBoolean(SPAWNER_ENTITY_LIMIT_CLEANUP, false);
    }


    /**
     * Getters do no configuration lookup. They return whatever the last load() or setter left in
     * the field.
     */
    public boolean isBorderLiquids() {
        return borderLiquids;
    }

    public boolean isBorderExplosion() {
        return borderExplosion;
    }

    public boolean isBorderEntitySpawn() {
        return borderEntitySpawn;
    }

    public boolean isBorderProjectile() {
        return borderProjectile;
    }

    public boolean isBorderEntityTeleport() {
        return borderEntityTeleport;
    }

    public boolean isBorderFallingBlock() {
        return borderFallingBlock;
    }

    public boolean isBorderBucketUse() {
        return borderBucketUse;
    }

    public boolean isBorderBlockBreak() {
        return borderBlockBreak;
    }

    public boolean isBorderBlockPlace() {
        return borderBlockPlace;
    }

    public boolean isBorderPlayerTeleport() {
        return borderPlayerTeleport;
    }

    public boolean isBorderPlayerVehicle() {
        return borderPlayerVehicle;
    }

    public boolean isGlobalPortalCreate() {
        return globalPortalCreate;
    }

    public boolean isGlobalFireSpread() {
        return globalFireSpread;
    }

    public boolean isGlobalWeatherChange() {
        return globalWeatherChange;
    }

    public boolean isGlobalEnderdragonBlockDamage() {
        return globalEnderdragonBlockDamage;
    }

    public boolean isGlobalWitherSpawnExplosion() {
        return globalWitherSpawnExplosion;
    }

    public boolean isGlobalWitherBlockReplace() {
        return globalWitherBlockReplace;
    }

    public boolean isGlobalWitherSkullExplosion() {
        return globalWitherSkullExplosion;
    }

    public boolean isGlobalEndermanPickup() {
        return globalEndermanPickup;
    }

    public boolean isGlobalBlazeWaterDamage() {
        return globalBlazeWaterDamage;
    }

    public boolean isGlobalVillagerTrade() {
        return globalVillagerTrade;
    }

    /**
     * Only the two boolean spawner options have is-getters; the integer amount is read through
     * getSpawnerEntityLimitAmount further down.
     */
    public boolean isSpawnerEntityLimit() {
        return spawnerEntityLimit;
    }

    public boolean isSpawnerEntityLimitCleanup() {
        return spawnerEntityLimitCleanup;
    }

    /**
     * Only replaces the stored reference; no field is re-read from the new section, and the next
     * load() swaps it back for the plugin's config.
     */
    public void setConfiguration(ConfigurationSection configuration) {
        this.configuration = configuration;
    }

    /**
     * Each setter changes the cached field only. The change is not written to the configuration or
     * saved, and the next load() replaces it with the configured value.
     */
    public void setBorderLiquids(boolean borderLiquids) {
        this.borderLiquids = borderLiquids;
    }

    public void setBorderExplosion(boolean borderExplosion) {
        this.borderExplosion = borderExplosion;
    }

    public void setBorderEntitySpawn(boolean borderEntitySpawn) {
        this.borderEntitySpawn = borderEntitySpawn;
    }

    public void setBorderProjectile(boolean borderProjectile) {
        this.borderProjectile = borderProjectile;
    }

    public void setBorderEntityTeleport(boolean borderEntityTeleport) {
        this.borderEntityTeleport = borderEntityTeleport;
    }

    public void setBorderFallingBlock(boolean borderFallingBlock) {
        this.borderFallingBlock = borderFallingBlock;
    }

    public void setBorderBucketUse(boolean borderBucketUse) {
        this.borderBucketUse = borderBucketUse;
    }

    public void setBorderBlockBreak(boolean borderBlockBreak) {
        this.borderBlockBreak = borderBlockBreak;
    }

    public void setBorderBlockPlace(boolean borderBlockPlace) {
        this.borderBlockPlace = borderBlockPlace;
    }

    public void setBorderPlayerTeleport(boolean borderPlayerTeleport) {
        this.borderPlayerTeleport = borderPlayerTeleport;
    }

    public void setBorderPlayerVehicle(boolean borderPlayerVehicle) {
        this.borderPlayerVehicle = borderPlayerVehicle;
    }

    public void setGlobalPortalCreate(boolean globalPortalCreate) {
        this.globalPortalCreate = globalPortalCreate;
    }

    public void setGlobalFireSpread(boolean globalFireSpread) {
        this.globalFireSpread = globalFireSpread;
    }

    public void setGlobalWeatherChange(boolean globalWeatherChange) {
        this.globalWeatherChange = globalWeatherChange;
    }

    public void setGlobalEnderdragonBlockDamage(boolean globalEnderdragonBlockDamage) {
        this.globalEnderdragonBlockDamage = globalEnderdragonBlockDamage;
    }

    public void setGlobalWitherSpawnExplosion(boolean globalWitherSpawnExplosion) {
        this.globalWitherSpawnExplosion = globalWitherSpawnExplosion;
    }

    public void setGlobalWitherBlockReplace(boolean globalWitherBlockReplace) {
        this.globalWitherBlockReplace = globalWitherBlockReplace;
    }

    public void setGlobalWitherSkullExplosion(boolean globalWitherSkullExplosion) {
        this.globalWitherSkullExplosion = globalWitherSkullExplosion;
    }

    public void setGlobalEndermanPickup(boolean globalEndermanPickup) {
        this.globalEndermanPickup = globalEndermanPickup;
    }

    public void setGlobalBlazeWaterDamage(boolean globalBlazeWaterDamage) {
        this.globalBlazeWaterDamage = globalBlazeWaterDamage;
    }

    public void setGlobalVillagerTrade(boolean globalVillagerTrade) {
        this.globalVillagerTrade = globalVillagerTrade;
    }

    /**
     * Stores the argument as given, so passing null makes the getter return null, whereas load()
     * always supplies at least "".
     */
    public void setGlobalVillagerTradeDeniedMessage(String globalVillagerTradeDeniedMessage) {
        this.globalVillagerTradeDeniedMessage = globalVillagerTradeDeniedMessage;
    }

    public void setSpawnerEntityLimit(boolean spawnerEntityLimit) {
        this.spawnerEntityLimit = spawnerEntityLimit;
    }

    /**
     * Accepts any int, including 0 and negatives, without checking, exactly like the value load()
     * reads.
     */
    public void setSpawnerEntityLimitAmount(int spawnerEntityLimitAmount) {
        this.spawnerEntityLimitAmount = spawnerEntityLimitAmount;
    }

    public void setSpawnerEntityLimitCleanup(boolean spawnerEntityLimitCleanup) {
        this.spawnerEntityLimitCleanup = spawnerEntityLimitCleanup;
    }

    /**
     * Returns null before the first load(), otherwise the section last assigned by load() or
     * setConfiguration.
     */
    public ConfigurationSection getConfiguration() {
        return configuration;
    }

    /**
     * Returns "" when the key was missing at the last load() and no setter has run since.
     */
    public String getGlobalVillagerTradeDeniedMessage() {
        return globalVillagerTradeDeniedMessage;
    }

    /**
     * Returns 0 when the amount key was missing or non-numeric at the last load().
     */
    public int getSpawnerEntityLimitAmount() {
        return spawnerEntityLimitAmount;
    }
}
