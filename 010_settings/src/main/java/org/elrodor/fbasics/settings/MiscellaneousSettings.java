package org.elrodor.fbasics.settings;

import com.google.common.collect.Lists;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.elrodor.fbasics.FBasics;
import org.elrodor.fbasics.util.SettingsUtils;

/**
 * Represents miscellaneous settings of the config file.
 */
public final class MiscellaneousSettings implements ISettings {

    /**
     * Every key below is a full path into the plugin config and is matched exactly. Changing a
     * string means an existing entry is no longer read, and the field silently takes its fallback
     * from load().
     */
    private static final String PREFIX = "misc-";
    private static final String SPONGE_RADIUS = PREFIX + "sponge-radius";
    private static final String PISTON_LIMIT = PREFIX + "piston-limit";
    private static final String PISTON_LIMIT_AMOUNT = PREFIX + "piston-limit-amount";
    private static final String CORRECT_NETHER_WATER = PREFIX + "correct-nether-water";
    private static final String REDSTONE_LIQUID_PROTECTION = PREFIX + "redstone-liquid-protection";
    private static final String REDSTONE_LIQUID_PROTECTION_BLOCKS = PREFIX + "redstone-liquid-protection-blocks";
    private static final String MODIFY_MOB_HEALTH = PREFIX + "modify-mob-health";
    private static final String MODIFY_MOB_HEALTH_AMOUNT = PREFIX + "modify-mob-health-amount";
    private static final String MODIFY_MOB_HEALTH_MOBS = PREFIX + "modify-mob-health-mobs";
    private static final String LIMIT_SPAWN_REASONS = PREFIX + "limit-spawn-reasons";
    private static final String LIMIT_SPAWN_REASONS_LIST = PREFIX + "limit-spawn-reasons-list";
    /**
     * These three keys share the same stem, so the config file must use it exactly as written here
     * for any of them to be found.
     */
    private static final String ITEM_PROTECTION = PREFIX + "item-protecton";
    private static final String ITEM_PROTECTION_REASONS_LIST = PREFIX + "item-protecton-reasons-list";
    private static final String ITEM_PROTECTION_REASONS_ITEMS = PREFIX + "item-protecton-reasons-items";
    private static final String HOPPER_IGNORE = PREFIX + "hopper-ignore";
    private static final String HOPPER_IGNORE_ITEMS = PREFIX + "hopper-ignore-items";
    private static final String TNT_DAMAGE_PLAYER = PREFIX + "tnt-damage-player";
    private static final String TABLIST = PREFIX + "tab";
    private static final String TABLIST_HEADER = PREFIX + "tab-header";
    private static final String TABLIST_FOOTER = PREFIX + "tab-footer";
    private static final String WHITELIST = PREFIX + "whitelist";
    private static final String WHITELIST_MESSAGE = PREFIX + "whitelist-message";
    private static final String ARMOR_DAMAGE = PREFIX + "armor-damage";
    private static final String ARMOR_DAMAGE_LIST = PREFIX + "armor-damage-list";
    private static final String AUTO_RESPAWN = PREFIX + "auto-respawn";
    private static final String AUTO_RESPAWN_DELAY = PREFIX + "auto-respawn-delay";
    private static final String SPAWNER_ECO_PICKUP = PREFIX + "spawner-eco-pickup";
    private static final String SPAWNER_ECO_INSUFFICIENT_FUNDS_MESSAGE =
            PREFIX + "spawner-eco-insufficient-funds-message";
    private static final String SPAWNER_ECO_MINE_MESSAGE = PREFIX + "spawner-eco-mine-message";
    private static final String AUTOMATIC_LAPIS = PREFIX + "automatic-lapis";
    private static final String COMBAT_DEATH_HEAD = PREFIX + "combat-death-head";
    private static final String COMBAT_DEATH_HEAD_MESSAGE = PREFIX + "combat-death-head-message";
    private static final String MOTD = PREFIX + "motd";
    private static final String MOTD_LIST = PREFIX + "motd-list";
    private static final String ENDERCHEST_FILTER = PREFIX + "enderchest-filter";
    private static final String ENDERCHEST_FILTER_ITEMS = PREFIX + "enderchest-filter-items";
    private static final String ENDERCHEST_FILTER_DENIED_MESSAGE = PREFIX + "enderchest-filter-denied-message";
    private static final String SMELTABLE_SULPHUR = PREFIX + "smeltable-sulphur";
    private static final String SMELTABLE_SULPHUR_AMOUNT = PREFIX + "smeltable-sulphur-amount";
    /**
     * The trailing dot makes the keys built from this a nested path. They are read from inside a
     * "misc-invisibility-potion" section, unlike every other key here, which is a flat top-level
     * entry.
     */
    private static final String INVISIBILITY_POTION = PREFIX + "invisibility-potion.";
    private static final String REMOVE_INVISIBILITY_POTION_COMBAT =
            INVISIBILITY_POTION + "remove-invisibility-potion-combat";
    private static final String DISABLE_INVISIBILITY_POTION_USE = INVISIBILITY_POTION + "disable-invisibility-potion-use";
    private static final String DISABLE_INVISIBILITY_POTION_MESSAGE =
            INVISIBILITY_POTION + "disable-invisibility-potion-message";
    /**
     * The plugin is kept so that load() can fetch its current config on every call, not just once
     * at construction.
     */
    private final FBasics plugin;
    /**
     * This is null until load() or setConfiguration() runs. load() always replaces it with the
     * plugin's config, discarding anything set through setConfiguration().
     */
    private ConfigurationSection configuration;
    /**
     * Scalar fields start at the same values load() falls back to. An instance used before load()
     * therefore behaves like one loaded from a config that lacks these keys.
     */
    private int spongeRadius = 0;
    private boolean pistonLimit = false;
    private int pistonLimitAmount = 0;
    private boolean correctNetherWater = false;
    private boolean redstoneLiquidProtection = false;
    private List<Material> redstoneLiquidProtectionBlocks = Lists.newArrayList();
    private boolean modifyMobHealth = false;
    private double modifyMobHealthAmount = 0;
    private List<EntityType> modifyMobHealthMobs = Lists.newArrayList();
    private boolean limitSpawnReasons = false;
    private List<CreatureSpawnEvent.SpawnReason> limitSpawnReasonsList = Lists.newArrayList();
    private boolean itemProtection = false;
    private List<EntityDamageEvent.DamageCause> itemProtectionReasonsList = Lists.newArrayList();
    private List<Material> itemProtectionReasonsItems = Lists.newArrayList();
    private boolean hopperIgnore = false;
    private List<Material> hopperIgnoreItems = Lists.newArrayList();
    private boolean tntDamagePlayer = false;
    private boolean tablist = false;
    private String tablistHeader = "";
    private String tablistFooter = "";
    private boolean whitelist = false;
    private String whiteListMessage = "";
    private boolean armorDamage = false;
    private List<Material> armorDamageList = Lists.newArrayList();
    private boolean autoRespawn = false;
    private int autoRespawnDelay = 0;
    private boolean spawnerEcoPickup = false;
    private String spawnerEcoInsufficientFundsMessage = "";
    private String spawnerEcoMineMessage = "";
    private boolean automaticLapis = false;
    private boolean combatDeathHead = false;
    private String combatDeathHeadMessage = "";
    private boolean motd = false;
    private List<String> motdList = Lists.newArrayList();
    private boolean enderchestFilter = false;
    private List<Material> enderchestFilterItems = Lists.newArrayList();
    private String enderchestFilterDeniedMessage = "";
    /**
     * This is static, so the value is shared by every instance. The last load() or
     * setSmeltableSulphur() on any instance decides what isSmeltableSulphur() returns. It reads
     * false before either has run.
     */
    private static boolean smeltableSulphur = false;
    private int smeltableSulphurAmount = 0;
    private boolean removeInvisibilityPotionCombat = false;
    private boolean disableInvisibilityPotionUse = false;
    private String disableInvisibilityPotionMessage ="";

    /**
     * Instantiates a new set of miscellaneous settings.
     *
     * @param plugin Instance of FBasics
     */
    public MiscellaneousSettings(FBasics plugin) {
        // The constructor reads nothing from the config. Until load() is called, every getter
        // returns the initial field values and getConfiguration() returns null.
        this.plugin = plugin;
    }

    @Override
    public void load() {
        // Bukkit's getConfig() returns the copy already held in memory. Edits to the file take
        // effect only if the plugin reloaded its config before this call.
        configuration = plugin.getConfig();
        // Bukkit returns the supplied fallback when the path is missing. For int, double and
        // boolean reads it also does so when the stored value has the wrong type, so a quoted
        // number or a typo silently becomes 0 or false.
        spongeRadius = configuration.getInt(SPONGE_RADIUS, 0);
        pistonLimit = configuration.getBoolean(PISTON_LIMIT, false);
        pistonLimitAmount = configuration.getInt(PISTON_LIMIT_AMOUNT, 0);
        correctNetherWater = configuration.getBoolean(CORRECT_NETHER_WATER, false);
        redstoneLiquidProtection = configuration.getBoolean(REDSTONE_LIQUID_PROTECTION, false);
        // getStringList yields an empty list when the key is missing. Each list field is
        // reassigned rather than cleared, so a list obtained from a getter before this call keeps
        // its old contents.
        redstoneLiquidProtectionBlocks =
                SettingsUtils.getMaterialList(configuration.getStringList(REDSTONE_LIQUID_PROTECTION_BLOCKS));
        modifyMobHealth = configuration.getBoolean(MODIFY_MOB_HEALTH, false);
        // getDouble accepts any stored number, so an integer entry such as 20 is read as 20.0.
        modifyMobHealthAmount = configuration.getDouble(MODIFY_MOB_HEALTH_AMOUNT, 0);
        modifyMobHealthMobs = SettingsUtils.getMobTypeList(configuration.getStringList(MODIFY_MOB_HEALTH_MOBS));
        limitSpawnReasons = configuration.getBoolean(LIMIT_SPAWN_REASONS, false);
        limitSpawnReasonsList =
                SettingsUtils.getSpawnReasonList(configuration.getStringList(LIMIT_SPAWN_REASONS_LIST));
        itemProtection = configuration.getBoolean(ITEM_PROTECTION, false);
        itemProtectionReasonsList =
                SettingsUtils.getDamageReasonList(configuration.getStringList(ITEM_PROTECTION_REASONS_LIST));
        itemProtectionReasonsItems =
                SettingsUtils.getMaterialList(configuration.getStringList(ITEM_PROTECTION_REASONS_ITEMS));
        hopperIgnore = configuration.getBoolean(HOPPER_IGNORE, false);
        hopperIgnoreItems = SettingsUtils.getMaterialList(configuration.getStringList(HOPPER_IGNORE_ITEMS));
        tntDamagePlayer = configuration.getBoolean(TNT_DAMAGE_PLAYER, false);
        tablist = configuration.getBoolean(TABLIST, false);
        // getString turns a non-string value into its text form, so a bare number in the config
        // becomes its digits rather than the empty fallback.
        tablistHeader = configuration.getString(TABLIST_HEADER, "");
        tablistFooter = configuration.getString(TABLIST_FOOTER, "");
        whitelist = configuration.getBoolean(WHITELIST, false);
        whiteListMessage = configuration.getString(WHITELIST_MESSAGE, "");
        armorDamage = configuration.getBoolean(ARMOR_DAMAGE, false);
        armorDamageList = SettingsUtils.getMaterialList(configuration.getStringList(ARMOR_DAMAGE_LIST));
        autoRespawn = configuration.getBoolean(AUTO_RESPAWN, false);
        autoRespawnDelay = configuration.getInt(AUTO_RESPAWN_DELAY, 0);
        spawnerEcoPickup = configuration.getBoolean(SPAWNER_ECO_PICKUP, false);
        spawnerEcoInsufficientFundsMessage = configuration.getString(SPAWNER_ECO_INSUFFICIENT_FUNDS_MESSAGE, "");
        spawnerEcoMineMessage = configuration.getString(SPAWNER_ECO_MINE_MESSAGE, "");
        automaticLapis = configuration.getBoolean(AUTOMATIC_LAPIS, false);
        combatDeathHead = configuration.getBoolean(COMBAT_DEATH_HEAD, false);
        combatDeathHeadMessage = configuration.getString(COMBAT_DEATH_HEAD_MESSAGE, "");
        motd = configuration.getBoolean(MOTD, false);
        // The MOTD lines are stored exactly as read, with no conversion, unlike the material, mob
        // and reason lists.
        motdList = configuration.getStringList(MOTD_LIST);
        enderchestFilter = configuration.getBoolean(ENDERCHEST_FILTER, false);
        enderchestFilterItems =
                SettingsUtils.getMaterialList(configuration.getStringList(ENDERCHEST_FILTER_ITEMS));
        enderchestFilterDeniedMessage = configuration.getString(ENDERCHEST_FILTER_DENIED_MESSAGE, "");
        // This writes the shared static flag. Loading any instance changes the value seen by every
        // caller of isSmeltableSulphur().
        smeltableSulphur = configuration.getBoolean(SMELTABLE_SULPHUR, false);
        smeltableSulphurAmount = configuration.getInt(SMELTABLE_SULPHUR_AMOUNT,0);
        // These three reads resolve inside the nested invisibility-potion section. A flat
        // "misc-remove-invisibility-potion-combat" entry would not be found.
        removeInvisibilityPotionCombat = configuration.getBoolean(REMOVE_INVISIBILITY_POTION_COMBAT, false);
        disableInvisibilityPotionUse = configuration.getBoolean(DISABLE_INVISIBILITY_POTION_USE,false);
        disableInvisibilityPotionMessage = configuration.getString(DISABLE_INVISIBILITY_POTION_MESSAGE,"");
    }

    /**
     * Returns whether or not the piston limit is enabled.
     *
     * @return True if the piston limit is enabled; otherwise false.
     */
    public boolean isPistonLimit() {
        return pistonLimit;
    }

    /**
     * Returns whether or not the correction for placing water/lava in the Nether is enabled.
     *
     * @return True if Nether water/lava placement correction is enabled; otherwise false.
     */
    public boolean isCorrectNetherWater() {
        return correctNetherWater;
    }

    /**
     * Returns whether or not redstone liquid protection is enabled.
     *
     * @return True if redstone liquid protection is enabled; otherwise false.
     */
    public boolean isRedstoneLiquidProtection() {
        return redstoneLiquidProtection;
    }

    /**
     * Returns whether or not the modified mob health feature is enabled.
     *
     * @return True if modified mob health is enabled; otherwise false.
     */
    public boolean isModifyMobHealth() {
        return modifyMobHealth;
    }

    /**
     * Returns whether or not spawn reasons are limited.
     *
     * @return True if spawn reasons are limited; otherwise false.
     */
    public boolean isLimitSpawnReasons() {
        return limitSpawnReasons;
    }

    /**
     * Returns whether or not item damage protection is enabled.
     *
     * @return True if item damage protection is enabled; otherwise false.
     */
    public boolean isItemProtection() {
        return itemProtection;
    }

    /**
     * Returns whether or not hopper will ignore items.
     *
     * @return True if hopper will ignore items; otherwise false.
     */
    public boolean isHopperIgnore() {
        return hopperIgnore;
    }

    /**
     * Returns whether or not TnT will damage players.
     *
     * @return True if TnT will damage players; otherwise false.
     */
    public boolean isTnTDamagePlayer() {
        return tntDamagePlayer;
    }

    /**
     * Returns whether or not the tab-list is set.
     *
     * @return True if tab-list is set; otherwise false.
     */
    public boolean isTablist() {
        return tablist;
    }

    /**
     * Returns whether or not the whitelist is enabled
     *
     * @return True if the whitelist is enabled; otherwise false.
     */
    public boolean isWhitelist() {
        return whitelist;
    }

    /**
     * Returns whether or not armour damage is on.
     *
     * @return True if armour damage is on; otherwise false.
     */
    public boolean isArmourDamage() {
        return armorDamage;
    }

    /**
     * Returns whether or not auto-respawn is on.
     *
     * @return True if auto-respawn is on; otherwise false.
     */
    public boolean isAutoRespawn() {
        return autoRespawn;
    }

    /**
     * Returns whether or not spawner eco pickup is on.
     *
     * @return True if spawner eco pickup is on; otherwise false.
     */
    public boolean isSpawnerEcoPickup() {
        return spawnerEcoPickup;
    }

    /**
     * Returns whether or not automatic lapis is on.
     *
     * @return True if automatic lapis is on; otherwise false.
     */
    public boolean isAutomaticLapis() {
        return automaticLapis;
    }

    /**
     * Returns whether or not combat death head drops are on.
     *
     * @return True if combat death head drops are on; otherwise false.
     */
    public boolean isCombatDeathHead() {
        return combatDeathHead;
    }

    /**
     * Returns whether or not MOTD is on.
     *
     * @return True if MOTD is on; otherwise false.
     */
    public boolean isMOTD() {
        return motd;
    }

    /**
     * Returns whether or not the enderchest item filter is on.
     *
     * @return True if enderchest item filter is on; otherwise false.
     */
    public boolean isEnderchestFilter() {
        return enderchestFilter;
    }

    /**
     * Returns whether sulphur is to be smeltable.
     *
     * @return True if sulphur is to be smeltable; otherwise false.
     */
    public static boolean isSmeltableSulphur() {
        // This is static so it can be read without an instance. It reflects only the most recent
        // load or set across all instances.
        return smeltableSulphur;
    }

    /**
     * No setter exists for this flag, so only load() changes it.
     */
    public boolean isRemoveInvisibilityPotionCombat() {
        return removeInvisibilityPotionCombat;
    }

    /**
     * No setter exists for this flag, so only load() changes it.
     */
    public boolean isDisableInvisibilityPotionUse() {
        return disableInvisibilityPotionUse;
    }

    /**
     * Sets the configuration file.
     *
     * @param configuration The configuration file to set to.
     */
    public void setConfiguration(ConfigurationSection configuration) {
        // Storing a section here does not re-read any setting. The next load() overwrites it with
        // the plugin's config.
        this.configuration = configuration;
    }

    /**
     * Sets whether or not the piston limit is enabled.
     *
     * @param pistonLimit The boolean value to set to.
     */
    public void setPistonLimit(boolean pistonLimit) {
        // Setters change only the value held in memory. Nothing is written back to the config, and
        // the next load() replaces the value with what the config holds.
        this.pistonLimit = pistonLimit;
    }

    /**
     * Sets whether or not the Nether water placement correction is enabled.
     *
     * @param correctNetherWater The boolean value to set to.
     */
    public void setCorrectNetherWater(boolean correctNetherWater) {
        this.correctNetherWater = correctNetherWater;
    }

    /**
     * Sets whether or not redstone/liquid protection is enabled.
     *
     * @param redstoneLiquidProtection The boolean value to set to.
     */
    public void setRedstoneLiquidProtection(boolean redstoneLiquidProtection) {
        this.redstoneLiquidProtection = redstoneLiquidProtection;
    }

    /**
     * Sets whether or not modified mob health is enabled.
     *
     * @param modifyMobHealth The boolean value to set to.
     */
    public void setModifyMobHealth(boolean modifyMobHealth) {
        this.modifyMobHealth = modifyMobHealth;
    }

    /**
     * Sets whether or not spawn reasons are limited.
     *
     * @param limitSpawnReasons The boolean value to set to.
     */
    public void setLimitSpawnReasons(boolean limitSpawnReasons) {
        this.limitSpawnReasons = limitSpawnReasons;
    }

    /**
     * Sets whether or not item damage protection is enabled.
     *
     * @param itemProtection The boolean value to set to.
     */
    public void setItemProtection(boolean itemProtection) {
        this.itemProtection = itemProtection;
    }

    /**
     * Sets whether or not the hopper ignore feature is enabled.
     *
     * @param hopperIgnore The boolean value to set to.
     */
    public void setHopperIgnore(boolean hopperIgnore) {
        this.hopperIgnore = hopperIgnore;
    }

    /**
     * Sets whether or not TnT will damage players.
     *
     * @param tntDamagePlayer The boolean value to set to.
     */
    public void setTntDamagePlayer(boolean tntDamagePlayer) {
        this.tntDamagePlayer = tntDamagePlayer;
    }

    /**
     * Sets whether or not tab-list is on.
     *
     * @param tablist The boolean value to set to.
     */
    public void setTablist(boolean tablist) {
        this.tablist = tablist;
    }

    /**
     * Sets whether or not the whitelist is enabled.
     *
     * @param whitelist The boolean value to set to.
     */
    public void setWhitelist(boolean whitelist) {
        this.whitelist = whitelist;
    }

    /**
     * Sets whether or not armour damage is on.
     *
     * @param armorDamage The boolean value to set to.
     */
    public void setArmorDamage(boolean armorDamage) {
        this.armorDamage = armorDamage;
    }

    /**
     * Sets whether or not the auto-respawn feature is enabled.
     *
     * @param autoRespawn The boolean value to set to.
     */
    public void setAutoRespawn(boolean autoRespawn) {
        this.autoRespawn = autoRespawn;
    }

    /**
     * Sets the sponge radius.
     *
     * @param spongeRadius The radius to set to.
     */
    public void setSpongeRadius(int spongeRadius) {
        // No range is enforced. Negative or zero values are stored as given.
        this.spongeRadius = spongeRadius;
    }

    /**
     * Sets the piston limit amount.
     *
     * @param pistonLimitAmount The limit to set to.
     */
    public void setPistonLimitAmount(int pistonLimitAmount) {
        // No range is enforced. Negative or zero values are stored as given.
        this.pistonLimitAmount = pistonLimitAmount;
    }

    /**
     * Sets the list of redstone/liquid protection blocks.
     *
     * @param redstoneLiquidProtectionBlocks The list to set to.
     */
    public void setRedstoneLiquidProtectionBlocks(List<Material> redstoneLiquidProtectionBlocks) {
        // The caller's list is stored as given, with no copy. Later changes the caller makes to it
        // show up here, and a null is kept as null.
        this.redstoneLiquidProtectionBlocks = redstoneLiquidProtectionBlocks;
    }

    /**
     * Sets the modified mob health amount.
     *
     * @param modifyMobHealthAmount The amount to set to.
     */
    public void setModifyMobHealthAmount(double modifyMobHealthAmount) {
        this.modifyMobHealthAmount = modifyMobHealthAmount;
    }

    /**
     * Sets the list of mob types to apply the mob health modification to.
     *
     * @param modifyMobHealthMobs The list to set to.
     */
    public void setModifyMobHealthMobs(List<EntityType> modifyMobHealthMobs) {
        this.modifyMobHealthMobs = modifyMobHealthMobs;
    }

    /**
     * Sets the list of mob spawn reasons.
     *
     * @param limitSpawnReasonsList The list to set to.
     */
    public void setLimitSpawnReasonsList(List<CreatureSpawnEvent.SpawnReason> limitSpawnReasonsList) {
        this.limitSpawnReasonsList = limitSpawnReasonsList;
    }

    /**
     * Sets the list of item protection reasons.
     *
     * @param itemProtectionReasonsList The list to set to.
     */
    public void setItemProtectionReasonsList(List<EntityDamageEvent.DamageCause> itemProtectionReasonsList) {
        this.itemProtectionReasonsList = itemProtectionReasonsList;
    }

    /**
     * Sets the list of item protection items.
     *
     * @param itemProtectionReasonsItems The list to set to.
     */
    public void setItemProtectionReasonsItems(List<Material> itemProtectionReasonsItems) {
        this.itemProtectionReasonsItems = itemProtectionReasonsItems;
    }

    /**
     * Sets the list of hopper items to ignore.
     *
     * @param hopperIgnoreItems The list to set to.
     */
    public void setHopperIgnoreItems(List<Material> hopperIgnoreItems) {
        this.hopperIgnoreItems = hopperIgnoreItems;
    }

    /**
     * Sets the tab-list header.
     *
     * @param tablistHeader The header to set to.
     */
    public void setTablistHeader(String tablistHeader) {
        this.tablistHeader = tablistHeader;
    }

    /**
     * Sets the tab-list footer.
     *
     * @param tablistFooter The footer to set to.
     */
    public void setTablistFooter(String tablistFooter) {
        this.tablistFooter = tablistFooter;
    }

    /**
     * Sets the whitelist message.
     *
     * @param whiteListMessage The message to set to.
     */
    public void setWhiteListMessage(String whiteListMessage) {
        this.whiteListMessage = whiteListMessage;
    }

    /**
     * Sets list of armour that can be damaged.
     *
     * @param armorDamageList The list to set to.
     */
    public void setArmorDamageList(List<Material> armorDamageList) {
        this.armorDamageList = armorDamageList;
    }

    /**
     * Sets the auto-respawn delay.
     *
     * @param autoRespawnDelay The delay to set to.
     */
    public void setAutoRespawnDelay(int autoRespawnDelay) {
        // No range is enforced. Negative or zero values are stored as given.
        this.autoRespawnDelay = autoRespawnDelay;
    }

    /**
     * Sets whether or not spawner eco pickup is on.
     *
     * @param spawnerEcoPickup True if to be on; otherwise false.
     */
    public void setSpawnerEcoPickup(boolean spawnerEcoPickup) {
        this.spawnerEcoPickup = spawnerEcoPickup;
    }

    /**
     * Sets the message sent to a player when they do not have enough money to mine a spawner.
     *
     * @param spawnerEcoInsufficientFundsMessage The message to set to.
     */
    public void setSpawnerEcoInsufficientFundsMessage(String spawnerEcoInsufficientFundsMessage) {
        this.spawnerEcoInsufficientFundsMessage = spawnerEcoInsufficientFundsMessage;
    }

    /**
     * Sets the message sent to a player when they mine a spawner.
     *
     * @param spawnerEcoMineMessage The message to set to.
     */
    public void setSpawnerEcoMineMessage(String spawnerEcoMineMessage) {
        this.spawnerEcoMineMessage = spawnerEcoMineMessage;
    }

    /**
     * Sets whether or not automatic lapis is on.
     *
     * @param automaticLapis True if to be on; otherwise false.
     */
    public void setAutomaticLapis(boolean automaticLapis) {
        this.automaticLapis = automaticLapis;
    }

    /**
     * Sets whether or not combat death head drops are on.
     *
     * @param combatDeathHead True if to be on; otherwise false.
     */
    public void setCombatDeathHead(boolean combatDeathHead) {
        this.combatDeathHead = combatDeathHead;
    }

    /**
     * Sets the combat death head message.
     *
     * @param combatDeathHeadMessage The message to set to.
     */
    public void setCombatDeathHeadMessage(String combatDeathHeadMessage) {
        this.combatDeathHeadMessage = combatDeathHeadMessage;
    }

    /**
     * Sets whether or not MOTD is on.
     *
     * @param motd True if to be on; otherwise false.
     */
    public void setMOTD(boolean motd) {
        this.motd = motd;
    }

    /**
     * Sets the list of MOTD lines.
     *
     * @param motdList The list to set to.
     */
    public void setMOTDList(List<String> motdList) {
        // The caller's list is stored as given, with no copy. A null is kept and returned by
        // getMOTDList().
        this.motdList = motdList;
    }

    /**
     * Sets whether or not enderchest filtering is on.
     *
     * @param enderchestFilter True if to be on; otherwise false.
     */
    public void setEnderchestFilter(boolean enderchestFilter) {
        this.enderchestFilter = enderchestFilter;
    }

    /**
     * Sets the list of items prohibited in enderchests.
     *
     * @param enderchestFilterItems The list of items.
     */
    public void setEnderchestFilterItems(List<Material> enderchestFilterItems) {
        this.enderchestFilterItems = enderchestFilterItems;
    }

    /**
     * Sets the message sent to a player when they try to store a restricted item in their enderchest.
     *
     * @param enderchestFilterDeniedMessage The message to display.
     */
    public void setEnderchestFilterDeniedMessage(String enderchestFilterDeniedMessage) {
        this.enderchestFilterDeniedMessage = enderchestFilterDeniedMessage;
    }

    /**
     * Sets whether or not sulphur is to be smeltable.
     *
     * @param smeltableSulphur True if sulphur is to be smeltable; otherwise false.
     */
    public void setSmeltableSulphur(boolean smeltableSulphur) {
        // The assignment goes to the static field, so calling this on any instance changes the
        // value for all of them.
        MiscellaneousSettings.smeltableSulphur = smeltableSulphur;
    }

    /**
     * Sets the smeltable sulphur amount.
     *
     * @param smeltableSulphurAmount The amount to set to.
     */
    public void setSmeltableSulphurAmount(int smeltableSulphurAmount) {
        this.smeltableSulphurAmount = smeltableSulphurAmount;
    }

    /**
     * Returns the configuration file.
     * <p>
     * Note that the configuration file is the data of the file at the time it was loaded.
     *
     * @return The configuration file.
     */
    public ConfigurationSection getConfiguration() {
        // This returns the section from the last load() or setConfiguration(), or null if neither
        // has run. It is not re-read from disk.
        return configuration;
    }

    /**
     * Returns the sponge radius.
     *
     * @return The sponge radius.
     */
    public int getSpongeRadius() {
        return spongeRadius;
    }

    /**
     * Returns the piston limit amount.
     *
     * @return The piston limit amount.
     */
    public int getPistonLimitAmount() {
        return pistonLimitAmount;
    }

    /**
     * Returns the redstone/liquid protection block list.
     *
     * @return The redstone/liquid protection block list.
     */
    public List<Material> getRedstoneLiquidProtectionBlocks() {
        // The stored list itself is returned, not a copy. Changes made by the caller alter the
        // settings until the next load() replaces the field.
        return redstoneLiquidProtectionBlocks;
    }

    /**
     * Returns the amount that mob health will be modified to.
     *
     * @return The amount that mob health will be modified to.
     */
    public double getModifyMobHealthAmount() {
        return modifyMobHealthAmount;
    }

    /**
     * Returns the list of mobs that will get their health modified.
     *
     * @return The list of mobs that will get their health modified.
     */
    public List<EntityType> getModifyMobHealthMobs() {
        // The stored list itself is returned, not a copy. Changes made by the caller alter the
        // settings until the next load() replaces the field.
        return modifyMobHealthMobs;
    }

    /**
     * Returns the spawn reasons list.
     *
     * @return The spawn reasons list.
     */
    public List<CreatureSpawnEvent.SpawnReason> getLimitSpawnReasonsList() {
        return limitSpawnReasonsList;
    }

    /**
     * Returns the item protection reasons list.
     *
     * @return The item protection reasons list.
     */
    public List<EntityDamageEvent.DamageCause> getItemProtectionReasonsList() {
        return itemProtectionReasonsList;
    }

    /**
     * Returns the item protection items list.
     *
     * @return The item protection items list.
     */
    public List<Material> getItemProtectionReasonsItems() {
        return itemProtectionReasonsItems;
    }

    /**
     * Returns the hopper ignore items list.
     *
     * @return The hopper ignore items list.
     */
    public List<Material> getHopperIgnoreItems() {
        return hopperIgnoreItems;
    }

    /**
     * Returns the tab-list header string.
     *
     * @return The tab-list header string.
     */
    public String getTablistHeader() {
        return tablistHeader;
    }

    /**
     * Returns the tab-list footer string.
     *
     * @return The tab-list footer string.
     */
    public String getTablistFooter() {
        return tablistFooter;
    }

    /**
     * Returns the whitelist message.
     *
     * @return The whitelist message.
     */
    public String getWhitelistMessage() {
        return whiteListMessage;
    }

    /**
     * Returns the list of armor that can be damaged.
     *
     * @return The armor that can be damaged.
     */
    public List<Material> getArmourDamageList() {
        return armorDamageList;
    }

    /**
     * Returns the auto-respawn delay.
     *
     * @return The auto-respawn delay.
     */
    public int getAutoRespawnDelay() {
        return autoRespawnDelay;
    }

    /**
     * Returns the message sent to a player when they do not have enough money to mine a spawner.
     *
     * @return The message sent to a player when they do not have enough money to mine a spawner.
     */
    public String getSpawnerEcoInsufficientFundsMessage() {
        return spawnerEcoInsufficientFundsMessage;
    }

    /**
     * Returns the message sent to a player when they mine a spawner.
     *
     * @return The message sent to a player when they mine a spawner.
     */
    public String getSpawnerEcoMineMessage() {
        return spawnerEcoMineMessage;
    }

    /**
     * Returns the combat death head message.
     *
     * @return The combat death head message.
     */
    public String getCombatDeathHeadMessage() {
        return combatDeathHeadMessage;
    }

    /**
     * Returns the list of MOTD lines.
     *
     * @return The list of MOTD lines.
     */
    public List<String> getMOTDList() {
        // The stored list itself is returned, not a copy. Changes made by the caller alter the
        // settings until the next load() replaces the field.
        return motdList;
    }

    /**
     * Returns the list of enderchest filter items.
     *
     * @return The list of enderchest filter items.
     */
    public List<Material> getEnderchestFilterItems() {
        return enderchestFilterItems;
    }

    /**
     * Returns the message sent to a player when they try to store a restricted item in their enderchest.
     *
     * @return The message sent to a player when they try to store a restricted item in their enderchest.
     */
    public String getEnderchestFilterDeniedMessage() {
        return enderchestFilterDeniedMessage;
    }

    /**
     * Returns the smeltable sulphur amount.
     *
     * @return The smeltable sulphur amount.
     */
    public int getSmeltableSulphurAmount() {
        return smeltableSulphurAmount;
    }

    /**
     * Returns the disable invisibility potion message.
     *
     * @return The disable invisibility potion message.
     */
    public String getDisableInvisibilityPotionMessage() {
        // This message has no setter. Only load() changes it, and it is the empty string when the
        // nested key is missing.
        return disableInvisibilityPotionMessage;
    }

}
