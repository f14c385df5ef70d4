package welsara;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

final class PluginConfig {
    private transient int version;
    private final transient String serverUuid;
    private final transient String serverName;
    private final transient String tablePrefix;
    private final transient boolean useMysql;
    private transient String dialect;
    private final transient String host;
    private final transient String username;
    private final transient String password;
    private final transient String database;
    private final transient String jdbcOptions;
    private final transient String storageEngine;
    private final transient String charset;
    private final transient String[] tableNames;
    private final transient int minConnections;
    private final transient int maxConnections;
    private final transient long connectionTimeout;
    private final transient long maxLifetime;
    private final transient boolean debug;
    private final transient boolean async;
    private final transient String[] excludedServers;
    private final transient String[] includedServers;
    private final transient String[] blacklist;
    private final transient String[] whitelist;
    private final transient boolean enabled;
    private final transient String language;
    private final transient String[] ignoredPlayers;
    private final transient boolean broadcast;
    private final transient boolean strictMode;
    private final transient boolean showTime;
    private final transient boolean localize;
    private final transient int maxResults;
    private final transient boolean kickOnBan;
    private final transient boolean notifyOnJoin;
    private final transient boolean autoUpdate;
    private transient boolean sync;
    private final transient String banFormat;
    private final transient String[] ignoredCommands;
    private final transient String[] ignoredWorlds;
    private final transient boolean multiServer;
    private final transient String[] aliases;
    private final transient String[] reasonList;
    private final transient String[] punishmentTypes;
    private final transient String kickPrefix;
    private final transient String unbanPrefix;
    private final transient boolean usePlaceholders;
    private final transient String timeFormat;
    private final transient boolean broadcastSilently;
    private final transient String dateFormat;
    private final transient String uuidFormat;
    private final transient String messagePrefix;
    private final transient String reasonPrefix;
    private final transient String permissionPrefix;
    private final transient boolean logToFile;
    private final transient boolean checkUpdates;
    private final transient boolean useSqlite;
    private final transient boolean verbose;
    private final transient boolean cacheEnabled;
    private final transient boolean strictUuid;
    private final transient int queueSize;
    private final transient int retryCount;
    private final transient int historySize;
    private final transient int timeoutSeconds;
    private transient boolean connected;
    private final transient boolean preferCache;
    private final transient boolean checkPermissions;
    private transient boolean failSafe;
    private final transient int pollIntervalMs;
    private final transient boolean useProxy;
    private final transient boolean autoCreateTables;
    private final transient long cacheTtl;
    private final transient long sessionTimeout;
    private final transient int maxRetries;
    private final transient boolean keepAlive;
    private final transient boolean showExpired;
    private final transient boolean ipBanEnabled;
    private final transient boolean compressLogs;
    private final transient boolean useUuid;
    private final transient boolean sortList;
    private final transient boolean silentMode;
    private final transient CachedEntry[] entries;
    private final transient Set tagSet;
    private final transient String[] tagList;
    private final transient String[] categories;
    private final transient int passwordLength;
    private final transient int pageSize;
    private final transient boolean autoSave;
    private final transient boolean sendEmails;
    private final transient boolean verifyEmail;
    private final transient boolean hideIps;
    private final transient boolean trackIp;
    private final transient boolean skipOnline;
    private final transient boolean lazyLoad;
    private final transient boolean mirrorMode;
    private final transient boolean rebuildIndex;
    private final transient boolean compactLogs;
    private final transient boolean autoMigrate;
    protected static final transient ArrayDecoder decoder;
    private static final transient String[] encodedStrings;
    private static final transient String[] decodedCache;
    protected static transient String emptyString = "";
    protected static transient String emptyString2 = "";

    static {
        // Builds the encoded string table from two length-prefixed blocks, each chunk xor-masked with its block key
        String[] strings = new String[154];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        char chunkLength = '\u0017';
        int index = -1;
        int key = 94;
        boolean secondBlock = false;
        while (true) {
            index++;
            char[] chars = data.substring(index, index + chunkLength).toCharArray();
            int pos = 0;
            do {
                int mask;
                switch (pos % 7) {
                    case 0:
                        mask = 16;
                        break;
                    case 1:
                        mask = 85;
                        break;
                    case 2:
                        mask = 44;
                        break;
                    case 3:
                        mask = 119;
                        break;
                    case 4:
                        mask = 94;
                        break;
                    case 5:
                        mask = 75;
                        break;
                    default:
                        mask = 29;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ (key ^ mask));
                pos++;
            } while (pos < chars.length);
            strings[count++] = new String(chars).intern();
            if ((index += chunkLength) < dataLength) {
                chunkLength = data.charAt(index);
                continue;
            }
            if (secondBlock) {
                break;
            }
            secondBlock = true;
            data = "";
            dataLength = ""
                    .length();
            chunkLength = '\u000b';
            index = -1;
            key = 51;
        }
        encodedStrings = strings;
        decodedCache = new String[154];
        decoder = new ArrayDecoder(null);
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final String getServerUuid() {
        return this.serverUuid;
    }

    public final String getServerName() {
        return this.serverName;
    }

    public final String getTablePrefix() {
        return this.tablePrefix;
    }

    public final boolean isUseMysql() {
        return this.useMysql;
    }

    public final String getDialect() {
        return this.dialect;
    }

    public final void setDialect(String dialect) {
        this.dialect = dialect;
    }

    public final String getHost() {
        return this.host;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getDatabase() {
        return this.database;
    }

    public final String getJdbcOptions() {
        return this.jdbcOptions;
    }

    public final String getStorageEngine() {
        return this.storageEngine;
    }

    public final String getCharset() {
        return this.charset;
    }

    public final String[] getTableNames() {
        return this.tableNames;
    }

    public final int getMinConnections() {
        return this.minConnections;
    }

    public final int getMaxConnections() {
        return this.maxConnections;
    }

    public final long getConnectionTimeout() {
        return this.connectionTimeout;
    }

    public final long getMaxLifetime() {
        return this.maxLifetime;
    }

    public final boolean isDebug() {
        return this.debug;
    }

    public final boolean isAsync() {
        return this.async;
    }

    public final String[] getExcludedServers() {
        return this.excludedServers;
    }

    public final String[] getIncludedServers() {
        return this.includedServers;
    }

    public final String[] getBlacklist() {
        return this.blacklist;
    }

    public final String[] getWhitelist() {
        return this.whitelist;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String[] getIgnoredPlayers() {
        return this.ignoredPlayers;
    }

    public final boolean isBroadcast() {
        return this.broadcast;
    }

    public final boolean isStrictMode() {
        return this.strictMode;
    }

    public final boolean isShowTime() {
        return this.showTime;
    }

    public final boolean isLocalize() {
        return this.localize;
    }

    public final int getMaxResults() {
        return this.maxResults;
    }

    public final boolean isKickOnBan() {
        return this.kickOnBan;
    }

    public final boolean isNotifyOnJoin() {
        return this.notifyOnJoin;
    }

    public final boolean isAutoUpdate() {
        return this.autoUpdate;
    }

    public final boolean isSync() {
        return this.sync;
    }

    public final void setSync(boolean sync) {
        this.sync = sync;
    }

    public final String getBanFormat() {
        return this.banFormat;
    }

    public final String[] getIgnoredCommands() {
        return this.ignoredCommands;
    }

    public final String[] getIgnoredWorlds() {
        return this.ignoredWorlds;
    }

    public final boolean isMultiServer() {
        return this.multiServer;
    }

    public final String[] getAliases() {
        return this.aliases;
    }

    public final String[] getReasonList() {
        return this.reasonList;
    }

    public final String[] getPunishmentTypes() {
        return this.punishmentTypes;
    }

    public final String getKickPrefix() {
        return this.kickPrefix;
    }

    public final String getUnbanPrefix() {
        return this.unbanPrefix;
    }

    public final boolean isUsePlaceholders() {
        return this.usePlaceholders;
    }

    public final String getTimeFormat() {
        return this.timeFormat;
    }

    public final boolean isBroadcastSilently() {
        return this.broadcastSilently;
    }

    public final String getDateFormat() {
        return this.dateFormat;
    }

    public final String getUuidFormat() {
        return this.uuidFormat;
    }

    public final String getMessagePrefix() {
        return this.messagePrefix;
    }

    public final String getReasonPrefix() {
        return this.reasonPrefix;
    }

    public final String getPermissionPrefix() {
        return this.permissionPrefix;
    }

    public final boolean isLogToFile() {
        return this.logToFile;
    }

    public final boolean isCheckUpdates() {
        return this.checkUpdates;
    }

    public final boolean isUseSqlite() {
        return this.useSqlite;
    }

    public final boolean isVerbose() {
        return this.verbose;
    }

    public final boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public final boolean isStrictUuid() {
        return this.strictUuid;
    }

    public final int getQueueSize() {
        return this.queueSize;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final int getHistorySize() {
        return this.historySize;
    }

    public final int getTimeoutSeconds() {
        return this.timeoutSeconds;
    }

    public final boolean isConnected() {
        return this.connected;
    }

    public final void setConnected(boolean connected) {
        this.connected = connected;
    }

    public final boolean isPreferCache() {
        return this.preferCache;
    }

    public final boolean isCheckPermissions() {
        return this.checkPermissions;
    }

    public final boolean isFailSafe() {
        return this.failSafe;
    }

    public final int getPollIntervalMs() {
        return this.pollIntervalMs;
    }

    public final boolean isUseProxy() {
        return this.useProxy;
    }

    public final boolean isAutoCreateTables() {
        return this.autoCreateTables;
    }

    public final long getCacheTtl() {
        return this.cacheTtl;
    }

    public final long getSessionTimeout() {
        return this.sessionTimeout;
    }

    public final int getMaxRetries() {
        return this.maxRetries;
    }

    public final boolean isKeepAlive() {
        return this.keepAlive;
    }

    public final boolean isShowExpired() {
        return this.showExpired;
    }

    public final boolean isIpBanEnabled() {
        return this.ipBanEnabled;
    }

    public final boolean isCompressLogs() {
        return this.compressLogs;
    }

    public final boolean isUseUuid() {
        return this.useUuid;
    }

    public final boolean isSortList() {
        return this.sortList;
    }

    public final boolean isSilentMode() {
        return this.silentMode;
    }

    public final CachedEntry[] getEntries() {
        return this.entries;
    }

    public final Set getTagSet() {
        return this.tagSet;
    }

    public final String[] getTagList() {
        return this.tagList;
    }

    public final String[] getCategories() {
        return this.categories;
    }

    public final int getPasswordLength() {
        return this.passwordLength;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final boolean isAutoSave() {
        return this.autoSave;
    }

    public final boolean isSendEmails() {
        return this.sendEmails;
    }

    public final boolean isVerifyEmail() {
        return this.verifyEmail;
    }

    public final boolean isHideIps() {
        return this.hideIps;
    }

    public final boolean isTrackIp() {
        return this.trackIp;
    }

    public final boolean isSkipOnline() {
        return this.skipOnline;
    }

    public final boolean isLazyLoad() {
        return this.lazyLoad;
    }

    public final boolean isMirrorMode() {
        return this.mirrorMode;
    }

    public final boolean isRebuildIndex() {
        return this.rebuildIndex;
    }

    public final boolean isCompactLogs() {
        return this.compactLogs;
    }

    public final boolean isAutoMigrate() {
        return this.autoMigrate;
    }

    public PluginConfig(PluginHost plugin) {
        ConfigAccess access = (ConfigAccess) plugin.getService(ConfigAccess.class);
        access.setConfig(this);
        AbstractConfig config = plugin.getMainConfig();
        this.version = config.getInt(decode(22086, 17845), 0);
        this.useMysql = config.getBoolean(decode(22120, -23956), false);
        String dialect = config.getString(decode(22032, -17783), decode(22131, -2140));
        dialect = dialect.toLowerCase();
        if (StringFunctionsKt.startsWith(dialect, decode(22020, -22757), false, 2, null)) {
            dialect = decode(22143, 32400);
        }
        this.dialect = dialect;
        String host = config.getString(decode(22219, 673), decode(22078, -194));
        ((DriverRegistry) plugin.getService(DriverRegistry.class)).setDialect(dialect);
        String username = config.getString(decode(22079, 29333), "");
        String password = config.getString(decode(22039, -19684), "");
        if (Checks.areEqual(dialect, decode(22131, -2140))) {
            // Credentials may be overridden by a separate file in the data folder
            try {
                File file = new File(plugin.getDataFolder(), decode(22226, -15864));
                if (file.exists()) {
                    AbstractConfig credentials = plugin.loadConfig(file).getConfig();
                    username = credentials.getString(decode(22106, 7207), username);
                    password = credentials.getString(decode(22062, 23935), password);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.host = host;
        this.username = username;
        this.password = password;
        this.database = config.getString(decode(22232, -23255), decode(22047, 24272));
        this.jdbcOptions = config.getString(decode(22103, -13273), decode(22230, -15100));
        String storageEngine = config.getString(decode(22085, -4117), decode(22221, -22261));
        if (!Checks.areEqual(storageEngine, decode(22221, -22261))) {
            Set engines = EntryHolderSetup.setOf(new String[]{decode(22100, -6117), decode(22083, 3894), decode(22131, -2140), decode(22108, 17712)});
            if (engines.contains(storageEngine.toLowerCase())) {
                storageEngine = decode(22221, -22261);
            }
        }

        this.storageEngine = storageEngine;
        this.charset = config.getString(decode(22142, -6124), decode(22060, -18433));
        String firstTable = decode(22090, -18832);
        String[] defaultTables = new String[]{firstTable, decode(22222, 4159), decode(22089, 14255), decode(22080, -16989), decode(22128, -13850), decode(22233, 12058)};
        String[] tables = decoder.getStringList((ConfigSection) config, decode(22220, -17594), Arrays.copyOf(defaultTables, defaultTables.length));
        // Fall back to the defaults unless the configured list starts with the first default table
        if (tables.length != 0) {
            if (!Checks.areEqual(tables[0], firstTable)) {
                tables = defaultTables;
            }
        } else {
            tables = defaultTables;
        }

        this.tableNames = tables;
        if (Arrays.equals(tables, defaultTables)) {
            access.debug(decode(22035, 26263));
        }

        this.minConnections = config.getInt(decode(22238, -3579), 1);
        this.maxConnections = config.getInt(decode(22095, 27762), 10);
        this.connectionTimeout = (long) EventType.DURATION.parse(config.getString(decode(22235, -10575), decode(22126, -20747)), TimeUnit.SECONDS.toMillis(30L));
        this.maxLifetime = (long) EventType.DURATION.parse(config.getString(decode(22094, 15238), decode(22229, -8694)), TimeUnit.MINUTES.toMillis(1L));
        ConfigSection section = config.getSection(decode(22046, 26562));
        List<CachedEntry> entryList = new ArrayList<>();
        if (section != null) {
            Collection keys = section.getKeys(false);
            if (access.isDebugEnabled()) {
                access.debug(keys);
            }

            for (String key : (Iterable<String>) keys) {
                ConfigSection entrySection = section.getSection(key);
                if (entrySection != null) {
                    String name = entrySection.getString(decode(22064, -29029), decode(22115, -29630));
                    String first = entrySection.getString(decode(22036, -20325), decode(22044, -28348));
                    String second = entrySection.getString(decode(22049, -24932), decode(22044, -28348));
                    entryList.add(new CachedEntry(name, (long) EventType.DURATION.parse(first, 0.0), (long) EventType.DURATION.parse(second, 0.0)));
                }
            }
        }

        this.entries = entryList.toArray(new CachedEntry[0]);
        if (access.isDebugEnabled()) {
            access.debug(Arrays.toString(this.entries));
        }

        this.debug = config.getBoolean(decode(22098, -21278), true);
        this.compactLogs = config.getBoolean(decode(22072, 4687), false);
        this.async = config.getBoolean(decode(22057, 7460), true);
        String[] servers = decoder.getStringList((ConfigSection) config, decode(22136, 22698),
                new String[]{decode(22227, 28426), decode(22101, 31969), decode(22040, -11768), decode(22104, 6454)});
        String[] serversCopy = servers.clone();
        String[] excludedServers = ArrayDecoder.filterExcluded(decoder, servers);
        String[] includedServers = ArrayDecoder.filterIncluded(decoder, serversCopy);
        this.excludedServers = excludedServers;
        this.includedServers = includedServers;
        String[] listed = decoder.getStringList((ConfigSection) config, decode(22026, -13624), new String[]{decode(22227, 28426), decode(22101, 31969)});
        String[] listedCopy = listed.clone();
        String[] blacklist = ArrayDecoder.filterExcluded(decoder, listed);
        String[] whitelist = ArrayDecoder.filterIncluded(decoder, listedCopy);
        this.blacklist = blacklist;
        this.whitelist = whitelist;
        if (access.isDebugEnabled()) {
            access.debug(new StringBuilder().append(decode(22092, -15954)).append(Arrays.toString(excludedServers)).append(Arrays.toString(blacklist)).toString());
        }

        this.enabled = config.getBoolean(decode(22019, 26190), true);
        this.language = config.getString(decode(22114, -14499), decode(22043, 23973));
        this.ignoredPlayers = decoder.getStringList((ConfigSection) config, decode(22041, 31243), new String[0]);
        this.broadcast = config.getBoolean(decode(22139, 16486), false);
        this.strictMode = config.getBoolean(decode(22025, 8167));
        this.showTime = config.getBoolean(decode(22029, -15979), true);
        this.localize = config.getBoolean(decode(22087, -5831), true);
        this.maxResults = config.getInt(decode(22027, 26994), 9999999);
        this.kickOnBan = config.getBoolean(decode(22058, -4620), true);
        this.notifyOnJoin = config.getBoolean(decode(22065, -21867), false);
        this.autoUpdate = config.getBoolean(decode(22051, 21167), true);
        this.sync = config.getBoolean(decode(22223, 31049), true);
        this.banFormat = config.getString(decode(22045, -26727), decode(22028, -22773));
        this.ignoredCommands = decoder.getStringList((ConfigSection) config, decode(22082, 16579), new String[0]);
        this.ignoredWorlds = decoder.getStringList((ConfigSection) config, decode(22129, 16719), new String[0]);
        this.multiServer = config.getBoolean(decode(22042, -27155), false);
        this.aliases = decoder.getStringList((ConfigSection) config, decode(22031, -6045), new String[0]);
        this.reasonList = decoder.getStringList((ConfigSection) config, decode(22216, 32046), new String[0]);
        if (access.isDebugEnabled()) {
            access.debug(new StringBuilder().append(decode(22066, 2588)).append(Arrays.toString(this.reasonList)).toString());
        }

        this.punishmentTypes = decoder.getStringList((ConfigSection) config, decode(22021, -23099),
                new String[]{decode(22133, -25125), decode(22033, -10276), decode(22069, -28688), decode(22231, 23574),
                decode(22234, -3679)});
        this.kickPrefix = config.getString(decode(22239, -21824), decode(22074, 24188));
        this.unbanPrefix = config.getString(decode(22055, -12720), decode(22119, 27245));
        this.usePlaceholders = config.getBoolean(decode(22110, -4784), true);
        this.timeFormat = config.getString(decode(22081, 14163), decode(22141, 10503));
        this.broadcastSilently = config.getBoolean(decode(22102, -24849), true);
        this.dateFormat = config.getString(decode(22077, -30133), decode(22078, -194));
        this.messagePrefix = config.getString(decode(22091, -7071), "");
        this.reasonPrefix = config.getString(decode(22140, 25061), "");
        this.uuidFormat = config.getString(decode(22137, 27479), decode(22119, 27245));
        this.permissionPrefix = config.getString(decode(22037, 2015), decode(22225, 17596));
        this.historySize = config.getInt(decode(22228, -32105), 5);
        this.timeoutSeconds = config.getInt(decode(22054, -18429), 30);
        this.logToFile = config.getBoolean(decode(22107, -31419), false);
        this.checkUpdates = config.getBoolean(decode(22135, -31748), false);
        this.useSqlite = config.getBoolean(decode(22217, -23760), false);
        this.queueSize = config.getInt(decode(22124, 18185), 1);
        this.verbose = config.getBoolean(decode(22109, 29964), true);
        this.cacheEnabled = config.getBoolean(decode(22122, -23506), false);
        this.retryCount = config.getInt(decode(22127, -29820), 5);
        this.strictUuid = config.getBoolean(decode(22111, 24371), false);
        this.connected = config.getBoolean(decode(22052, -17561), true);
        this.preferCache = config.getBoolean(decode(22061, 17125), true);
        this.checkPermissions = config.getBoolean(decode(22071, 1113), false);
        this.failSafe = config.getBoolean(decode(22105, 1854), false);
        if (!plugin.isProxy() && BukkitHelper.instance.isPluginLoaded(decode(22068, -3334))) {
            access.debug(decode(22112, 20485));
            this.failSafe = true;
        }

        this.pollIntervalMs = config.getInt(decode(22016, -3653), 12000);
        this.useProxy = config.getBoolean(decode(22070, 9594), false);
        this.autoCreateTables = config.getBoolean(decode(22237, -10920), false);
        this.cacheTtl = (long) EventType.DURATION.parse(config.getString(decode(22121, -31203), decode(22056, -19899)), 0.0);
        String serverName = config.getString(decode(22213, 22232), decode(22047, 24272));
        if (TextUtils.isInvalidName(serverName)) {
            access.debug(decode(22018, 26997) + serverName + decode(22053, 6518));
            serverName = decode(22047, 24272);
        }

        this.serverName = serverName;
        String serverUuid = StringFunctionsKt.replace(UUID.randomUUID().toString(), "", "", false, 4, null);
        File idFile = new File(plugin.getDataFolder(), decode(22022, -19195));
        // Reuse a stored 32-character server id, otherwise store the generated one
        try {
            boolean save = !idFile.exists();
            AbstractConfig idConfig = plugin.loadConfig(idFile).getConfig();
            String storedUuid = idConfig.getString(decode(22038, 14175), null);
            if (storedUuid != null && storedUuid.length() == 32) {
                serverUuid = storedUuid;
                access.debug(100, decode(22099, 12788));
            } else {
                save = true;
            }

            if (save) {
                idConfig.set(decode(22038, 14175), serverUuid);
                idConfig.save();
            } else {
                access.setFirstRun(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            access.setFirstRun(false);
        }

        if (access.isDebugLevel(10)) {
            access.debug(decode(22084, 3681) + serverUuid + '"');
        }

        this.serverUuid = serverUuid;
        this.tablePrefix = config.getString(decode(22093, -8070), "");
        this.sendEmails = config.getBoolean(decode(22073, 5216), true);
        this.verifyEmail = config.getBoolean(decode(22034, -27481), true);
        this.hideIps = config.getBoolean(decode(22076, 17490), true);
        this.sessionTimeout = config.getLong(decode(22048, -24835), 20L);
        this.maxRetries = config.getInt(decode(22218, 9668), 5);
        this.keepAlive = config.getBoolean(decode(22067, -3715), true);
        this.showExpired = config.getBoolean(decode(22075, -29715), true);
        this.ipBanEnabled = config.getBoolean(decode(22236, -21757), true);
        this.compressLogs = config.getBoolean(decode(22050, 11697), false);
        this.useUuid = config.getBoolean(decode(22138, 30932), true);
        this.autoMigrate = config.getBoolean(decode(22023, 7185), false);
        this.sortList = config.getBoolean(decode(22096, -26730), true);
        this.silentMode = config.getBoolean(decode(22113, -16072), true);
        String[] rawTags = decoder.getStringList((ConfigSection) config, decode(22125, -4692), new String[0]);
        List<String> tags = new ArrayList<>(rawTags.length);
        for (String tag : rawTags) {
            tags.add(tag.toLowerCase());
        }

        this.tagSet = (Set) CollectionUtils.toSet(tags);
        String[] rawTagList = decoder.getStringList((ConfigSection) config, decode(22123, 23937), new String[]{decode(22063, -29415)});
        List<String> tagList = new ArrayList<>(rawTagList.length);
        for (String tag : rawTagList) {
            tagList.add(tag.toLowerCase());
        }

        this.tagList = tagList.toArray(new String[0]);
        String[] rawCategories = decoder.getStringList((ConfigSection) config, decode(22088, 2612), new String[0]);
        List<String> categories = new ArrayList<>(rawCategories.length);
        for (String category : rawCategories) {
            categories.add(category.toLowerCase());
        }

        this.categories = categories.toArray(new String[0]);
        this.autoSave = config.getBoolean(decode(22116, 5676), true);
        this.pageSize = config.getInt(decode(22224, -8541), 10);
        this.trackIp = config.getBoolean(decode(22017, 9912), false);
        this.skipOnline = config.getBoolean(decode(22130, 18240), false);
        CommandContext.limiter.setLimit(config.getInt(decode(22132, 3399), 6));
        this.passwordLength = config.getInt(decode(22118, 10352), 32);
        this.lazyLoad = config.getBoolean(decode(22030, -27031), false);
        this.mirrorMode = config.getBoolean(decode(22059, 9627), false);
        this.rebuildIndex = config.getBoolean(decode(22097, 28489), false);
        if (!plugin.isProxy() && this.mirrorMode) {
            plugin.getLogger().warning(decode(22212, 21522));
        }

        if (this.rebuildIndex) {
            plugin.getLogger().warning(decode(22024, 17436));
        }
    }

    private static final String decode(int id, int seed) {
        int slot = (id ^ 0x565d) & 0xffff;
        if (decodedCache[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int mask;
            switch (chars[0] & 0xff) {
                case 0: mask = 166; break;
                case 1: mask = 125; break;
                case 2: mask = 69; break;
                case 3: mask = 233; break;
                case 4: mask = 45; break;
                case 5: mask = 91; break;
                case 6: mask = 203; break;
                case 7: mask = 193; break;
                case 8: mask = 32; break;
                case 9: mask = 88; break;
                case 10: mask = 5; break;
                case 11: mask = 40; break;
                case 12: mask = 211; break;
                case 13: mask = 189; break;
                case 14: mask = 220; break;
                case 15: mask = 180; break;
                case 16: mask = 95; break;
                case 17: mask = 234; break;
                case 18: mask = 185; break;
                case 19: mask = 177; break;
                case 20: mask = 250; break;
                case 21: mask = 238; break;
                case 22: mask = 24; break;
                case 23: mask = 122; break;
                case 24: mask = 78; break;
                case 25: mask = 143; break;
                case 26: mask = 144; break;
                case 27: mask = 1; break;
                case 28: mask = 18; break;
                case 29: mask = 249; break;
                case 30: mask = 14; break;
                case 31: mask = 57; break;
                case 32: mask = 191; break;
                case 33: mask = 210; break;
                case 34: mask = 224; break;
                case 35: mask = 50; break;
                case 36: mask = 75; break;
                case 37: mask = 239; break;
                case 38: mask = 36; break;
                case 39: mask = 218; break;
                case 40: mask = 187; break;
                case 41: mask = 173; break;
                case 42: mask = 136; break;
                case 43: mask = 85; break;
                case 44: mask = 235; break;
                case 45: mask = 2; break;
                case 46: mask = 10; break;
                case 47: mask = 207; break;
                case 48: mask = 170; break;
                case 49: mask = 11; break;
                case 50: mask = 49; break;
                case 51: mask = 127; break;
                case 52: mask = 112; break;
                case 53: mask = 73; break;
                case 54: mask = 48; break;
                case 55: mask = 84; break;
                case 56: mask = 184; break;
                case 57: mask = 201; break;
                case 58: mask = 20; break;
                case 59: mask = 155; break;
                case 60: mask = 53; break;
                case 61: mask = 59; break;
                case 62: mask = 23; break;
                case 63: mask = 237; break;
                case 64: mask = 209; break;
                case 65: mask = 182; break;
                case 66: mask = 229; break;
                case 67: mask = 34; break;
                case 68: mask = 253; break;
                case 69: mask = 109; break;
                case 70: mask = 251; break;
                case 71: mask = 223; break;
                case 72: mask = 171; break;
                case 73: mask = 168; break;
                case 74: mask = 139; break;
                case 75: mask = 105; break;
                case 76: mask = 76; break;
                case 77: mask = 99; break;
                case 78: mask = 156; break;
                case 79: mask = 153; break;
                case 80: mask = 231; break;
                case 81: mask = 27; break;
                case 82: mask = 254; break;
                case 83: mask = 29; break;
                case 84: mask = 19; break;
                case 85: mask = 12; break;
                case 86: mask = 115; break;
                case 87: mask = 244; break;
                case 88: mask = 79; break;
                case 89: mask = 215; break;
                case 90: mask = 206; break;
                case 91: mask = 13; break;
                case 92: mask = 100; break;
                case 93: mask = 236; break;
                case 94: mask = 108; break;
                case 95: mask = 74; break;
                case 96: mask = 227; break;
                case 97: mask = 130; break;
                case 98: mask = 116; break;
                case 99: mask = 165; break;
                case 100: mask = 70; break;
                case 101: mask = 113; break;
                case 102: mask = 241; break;
                case 103: mask = 77; break;
                case 104: mask = 110; break;
                case 105: mask = 197; break;
                case 106: mask = 167; break;
                case 107: mask = 42; break;
                case 108: mask = 7; break;
                case 109: mask = 226; break;
                case 110: mask = 90; break;
                case 111: mask = 128; break;
                case 112: mask = 174; break;
                case 113: mask = 162; break;
                case 114: mask = 102; break;
                case 115: mask = 62; break;
                case 116: mask = 58; break;
                case 117: mask = 255; break;
                case 118: mask = 176; break;
                case 119: mask = 41; break;
                case 120: mask = 51; break;
                case 121: mask = 118; break;
                case 122: mask = 154; break;
                case 123: mask = 200; break;
                case 124: mask = 146; break;
                case 125: mask = 145; break;
                case 126: mask = 6; break;
                case 127: mask = 114; break;
                case 128: mask = 221; break;
                case 129: mask = 190; break;
                case 130: mask = 21; break;
                case 131: mask = 16; break;
                case 132: mask = 107; break;
                case 133: mask = 104; break;
                case 134: mask = 232; break;
                case 135: mask = 141; break;
                case 136: mask = 131; break;
                case 137: mask = 129; break;
                case 138: mask = 0; break;
                case 139: mask = 172; break;
                case 140: mask = 67; break;
                case 141: mask = 186; break;
                case 142: mask = 44; break;
                case 143: mask = 242; break;
                case 144: mask = 178; break;
                case 145: mask = 152; break;
                case 146: mask = 148; break;
                case 147: mask = 199; break;
                case 148: mask = 83; break;
                case 149: mask = 87; break;
                case 150: mask = 157; break;
                case 151: mask = 94; break;
                case 152: mask = 81; break;
                case 153: mask = 4; break;
                case 154: mask = 119; break;
                case 155: mask = 248; break;
                case 156: mask = 37; break;
                case 157: mask = 135; break;
                case 158: mask = 196; break;
                case 159: mask = 96; break;
                case 160: mask = 217; break;
                case 161: mask = 47; break;
                case 162: mask = 9; break;
                case 163: mask = 26; break;
                case 164: mask = 142; break;
                case 165: mask = 202; break;
                case 166: mask = 63; break;
                case 167: mask = 213; break;
                case 168: mask = 151; break;
                case 169: mask = 80; break;
                case 170: mask = 38; break;
                case 171: mask = 65; break;
                case 172: mask = 123; break;
                case 173: mask = 103; break;
                case 174: mask = 247; break;
                case 175: mask = 82; break;
                case 176: mask = 68; break;
                case 177: mask = 22; break;
                case 178: mask = 111; break;
                case 179: mask = 30; break;
                case 180: mask = 147; break;
                case 181: mask = 192; break;
                case 182: mask = 93; break;
                case 183: mask = 175; break;
                case 184: mask = 161; break;
                case 185: mask = 212; break;
                case 186: mask = 15; break;
                case 187: mask = 219; break;
                case 188: mask = 132; break;
                case 189: mask = 194; break;
                case 190: mask = 138; break;
                case 191: mask = 25; break;
                case 192: mask = 164; break;
                case 193: mask = 43; break;
                case 194: mask = 228; break;
                case 195: mask = 106; break;
                case 196: mask = 245; break;
                case 197: mask = 3; break;
                case 198: mask = 121; break;
                case 199: mask = 159; break;
                case 200: mask = 140; break;
                case 201: mask = 86; break;
                case 202: mask = 169; break;
                case 203: mask = 137; break;
                case 204: mask = 243; break;
                case 205: mask = 98; break;
                case 206: mask = 252; break;
                case 207: mask = 195; break;
                case 208: mask = 72; break;
                case 209: mask = 56; break;
                case 210: mask = 89; break;
                case 211: mask = 124; break;
                case 212: mask = 149; break;
                case 213: mask = 179; break;
                case 214: mask = 92; break;
                case 215: mask = 183; break;
                case 216: mask = 214; break;
                case 217: mask = 222; break;
                case 218: mask = 204; break;
                case 219: mask = 35; break;
                case 220: mask = 150; break;
                case 221: mask = 39; break;
                case 222: mask = 216; break;
                case 223: mask = 160; break;
                case 224: mask = 158; break;
                case 225: mask = 101; break;
                case 226: mask = 230; break;
                case 227: mask = 117; break;
                case 228: mask = 133; break;
                case 229: mask = 246; break;
                case 230: mask = 31; break;
                case 231: mask = 134; break;
                case 232: mask = 225; break;
                case 233: mask = 188; break;
                case 234: mask = 240; break;
                case 235: mask = 54; break;
                case 236: mask = 71; break;
                case 237: mask = 46; break;
                case 238: mask = 97; break;
                case 239: mask = 33; break;
                case 240: mask = 126; break;
                case 241: mask = 181; break;
                case 242: mask = 205; break;
                case 243: mask = 198; break;
                case 244: mask = 60; break;
                case 245: mask = 61; break;
                case 246: mask = 120; break;
                case 247: mask = 163; break;
                case 248: mask = 17; break;
                case 249: mask = 52; break;
                case 250: mask = 208; break;
                case 251: mask = 55; break;
                case 252: mask = 64; break;
                case 253: mask = 28; break;
                case 254: mask = 66; break;
                default: mask = 8; break;
            }
            int evenKey = (seed & 0xff) - mask;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((seed & 0xffff) >>> 8) - mask;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate rolling keys fed by the decoded characters
            for (int pos = 0; pos < chars.length; pos++) {
                if (pos % 2 == 0) {
                    chars[pos] = (char) (chars[pos] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[pos] = (char) (chars[pos] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }
            decodedCache[slot] = new String(chars).intern();
        }
        return decodedCache[slot];
    }
}
