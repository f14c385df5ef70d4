package welsara;

import java.net.InetAddress;
import java.util.UUID;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerLoginEvent;

public final class LoginListener implements LoginHandler {
    private final transient DriverRegistry ipRecords;
    private final transient ConfigAccess config;
    private final transient EventDispatcher2 dispatcher;
    private final transient PluginHost services;

    public final DriverRegistry getIpRecords() {
        return ipRecords;
    }

    public final ConfigAccess getConfig() {
        return config;
    }

    public final EventDispatcher2 getDispatcher() {
        return dispatcher;
    }

    @EventHandler(priority = EventPriority.LOW)
    public final void onAsyncPreLogin(AsyncPlayerPreLoginEvent event) {
        if (config.isDebug(1)) {
            processLogin(event);
        } else {
            handleAsyncLogin(event);
        }
    }

    private final void processLogin(AsyncPlayerPreLoginEvent event) {
        long serviceStatus = System.nanoTime();
        handleAsyncLogin(event);
        double elapsedServiceStatus = (System.nanoTime() - serviceStatus) / 1000.0 / 1000.0;
        config.debug((Object) (decryptString(-30533, 23524) + NumberFormats.format(elapsedServiceStatus) + decryptString(-30542, -10488)));
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public final void onPlayerLogin(PlayerLoginEvent event) {
        PlayerInfo name;
        if (event.getResult() == PlayerLoginEvent.Result.ALLOWED && !PermissionUtils.hasPermission(name = services.getPlayerInfo(event.getPlayer()), new String[]{decryptString(-30537, 15929), decryptString(-30538, -19283)}, true)) {
            InetAddress ip = event.getAddress();
            String username = name.getName();
            if (ip != null) {
                ipRecords.recordAddress(username, name.getId(), ip.getHostAddress());
                return;
            }
            if (config.getPluginConfig().hideMissingAddressWarnings()) return;
            services.getLogger().warning(((Object) event).getClass().getSimpleName() + decryptString(-30541, -28962) + username + ')');
        }
    }

    private final void announceEvent(Object event, String text, String name, String flags, BanEntry result, CommandContext minutes) {
        long file = minutes.getTimestamp();
        BukkitHelper.disallow(BukkitHelper.instance, event, ipRecords.formatMessage(result, name, text, flags, file, minutes), null, false, null, 28, null);
        if (config.getPluginConfig().shouldSendMessages()) {
            dispatcher.dispatch((Callback) new MessageSender(result, name, text, flags));
        }
    }

    private final void handleAsyncLogin(AsyncPlayerPreLoginEvent arguments) {
        if (arguments.getLoginResult() != AsyncPlayerPreLoginEvent.Result.ALLOWED) return;
        if (!services.isReady()) {
            if (!services.isStarting()) {
                services.getLogger().severe(decryptString(-30543, -2348) + ((Object) arguments).getClass().getSimpleName() + decryptString(-30539, -4956));
                if (!FeatureFlags2.isEnabled()) return;
                services.getLogger().severe(decryptString(-30535, 11775));
                return;
            }
        }
        DriverRegistry ipRecords = this.ipRecords;
        ConfigAccess config = this.config.getActive();
        PluginConfig configManager = config.getPluginConfig();
        String playerName = arguments.getName();
        if (playerName.length() > 16) {
            services.getLogger().warning(decryptString(-30544, 18148) + playerName + decryptString(-30536, 16423));
            BukkitHelper.disallow(BukkitHelper.instance, arguments, (CharSequence) MessageFormatter.format(MessageKeys.PRIMARY, decryptString(-30530, 18644) + MessageKeys.HIGHLIGHT + decryptString(-30532, -32414) + MessageKeys.PRIMARY + decryptString(-30540, 7457) + MessageKeys.VALUE + MessageKeys.VALUE_STYLE + playerName.length()), null, false, decryptString(-30534, 24307), 12, null);
            return;
        }
        UUID playerUuid = arguments.getUniqueId();
        if (playerUuid == null) throw new NullPointerException(((Object) arguments).getClass().getSimpleName() + decryptString(-30531, -22280) + playerName + ')');
        InetAddress ip = arguments.getAddress();
        String address;
        if (ip == null) {
            if (!configManager.hideMissingAddressWarnings()) {
                services.getLogger().warning(((Object) arguments).getClass().getSimpleName() + decryptString(-30541, -28962) + playerName + ')');
            }
            address = null;
        } else {
            address = ip.getHostAddress();
        }
        dispatcher.execute((Callback) new LoginCheckTask(this, playerUuid, config, address, playerName, arguments, configManager, ipRecords));
    }

    public LoginListener(PluginHost server) {
        services = server;
        ipRecords = (DriverRegistry) services.getService(DriverRegistry.class);
        config = (ConfigAccess) services.getService(ConfigAccess.class);
        dispatcher = (EventDispatcher2) services.getService(EventDispatcher2.class);
    }

    public static final void announceEvent(LoginListener result, Object text, String minutes, String event, String player, BanEntry flags, CommandContext token) {
        result.announceEvent(text, minutes, event, player, flags, token);
    }

    private static final ControlFlowTrap asThrowable(ControlFlowTrap encryptedStrings) {
        return encryptedStrings;
    }

    private static final String[] encryptedStrings;
    private static final String[] decryptedCache;

    static {
        // Decodes the string table, stored as two blocks of length-prefixed chunks
        String[] strings = new String[15];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        int chunkLength = 13;
        int position = -1;
        int xorKey = 40;
        boolean secondBlock = false;
        while (true) {
            position++;
            char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 106;
                        break;
                    case 1:
                        mask = 12;
                        break;
                    case 2:
                        mask = 10;
                        break;
                    case 3:
                        mask = 41;
                        break;
                    case 4:
                        mask = 79;
                        break;
                    case 5:
                        mask = 34;
                        break;
                    default:
                        mask = 11;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
                index++;
            } while (index < chars.length);
            strings[count++] = new String(chars).intern();
            if ((position += chunkLength) < dataLength) {
                chunkLength = data.charAt(position);
            } else if (!secondBlock) {
                data = "";
                dataLength = data.length();
                chunkLength = 24;
                position = -1;
                xorKey = 5;
                secondBlock = true;
            } else {
                break;
            }
        }
        encryptedStrings = strings;
        decryptedCache = new String[15];
    }

    private static final String decryptString(int offset, int totalOffset) {
        int index = ((offset ^ -30544) & 65535);
        if ((decryptedCache[index] == null)) {
            char[] byteArray = encryptedStrings[index].toCharArray();
            int removedLen = byteArray[0];
            int stringLen = 184;
            switch ((removedLen & 255)) {
                case 0:
                    stringLen = 232;
                    break;
                case 1:
                    stringLen = 107;
                    break;
                case 2:
                    stringLen = 130;
                    break;
                case 3:
                    stringLen = 161;
                    break;
                case 4:
                    stringLen = 56;
                    break;
                case 5:
                    stringLen = 165;
                    break;
                case 6:
                    stringLen = 109;
                    break;
                case 7:
                    stringLen = 225;
                    break;
                case 8:
                    stringLen = 106;
                    break;
                case 9:
                    stringLen = 246;
                    break;
                case 10:
                    stringLen = 31;
                    break;
                case 11:
                    stringLen = 34;
                    break;
                case 12:
                    stringLen = 217;
                    break;
                case 13:
                    stringLen = 160;
                    break;
                case 14:
                    stringLen = 42;
                    break;
                case 15:
                    stringLen = 94;
                    break;
                case 16:
                    stringLen = 119;
                    break;
                case 17:
                    stringLen = 8;
                    break;
                case 18:
                    stringLen = 247;
                    break;
                case 19:
                    stringLen = 124;
                    break;
                case 20:
                    stringLen = 30;
                    break;
                case 21:
                    stringLen = 84;
                    break;
                case 22:
                    stringLen = 237;
                    break;
                case 23:
                    stringLen = 197;
                    break;
                case 24:
                    stringLen = 162;
                    break;
                case 25:
                    stringLen = 226;
                    break;
                case 26:
                    stringLen = 229;
                    break;
                case 27:
                    stringLen = 201;
                    break;
                case 28:
                    stringLen = 52;
                    break;
                case 29:
                    stringLen = 126;
                    break;
                case 30:
                    stringLen = 35;
                    break;
                case 31:
                    stringLen = 175;
                    break;
                case 32:
                    stringLen = 74;
                    break;
                case 33:
                    stringLen = 86;
                    break;
                case 34:
                    stringLen = 79;
                    break;
                case 35:
                    stringLen = 101;
                    break;
                case 36:
                    stringLen = 76;
                    break;
                case 37:
                    stringLen = 5;
                    break;
                case 38:
                    stringLen = 13;
                    break;
                case 39:
                    stringLen = 151;
                    break;
                case 40:
                    stringLen = 166;
                    break;
                case 41:
                    stringLen = 131;
                    break;
                case 42:
                    stringLen = 122;
                    break;
                case 43:
                    stringLen = 23;
                    break;
                case 44:
                    stringLen = 250;
                    break;
                case 45:
                    stringLen = 85;
                    break;
                case 46:
                    stringLen = 143;
                    break;
                case 47:
                    stringLen = 177;
                    break;
                case 48:
                    stringLen = 14;
                    break;
                case 49:
                    stringLen = 92;
                    break;
                case 50:
                    stringLen = 180;
                    break;
                case 51:
                    stringLen = 185;
                    break;
                case 52:
                    stringLen = 192;
                    break;
                case 53:
                    stringLen = 1;
                    break;
                case 54:
                    stringLen = 75;
                    break;
                case 55:
                    stringLen = 172;
                    break;
                case 56:
                    stringLen = 102;
                    break;
                case 57:
                    stringLen = 171;
                    break;
                case 58:
                    stringLen = 227;
                    break;
                case 59:
                    stringLen = 110;
                    break;
                case 60:
                    stringLen = 66;
                    break;
                case 61:
                    stringLen = 9;
                    break;
                case 62:
                    stringLen = 48;
                    break;
                case 63:
                    stringLen = 137;
                    break;
                case 64:
                    stringLen = 121;
                    break;
                case 65:
                    stringLen = 163;
                    break;
                case 66:
                    stringLen = 199;
                    break;
                case 67:
                    stringLen = 173;
                    break;
                case 68:
                    stringLen = 140;
                    break;
                case 69:
                    stringLen = 55;
                    break;
                case 70:
                    stringLen = 105;
                    break;
                case 71:
                    stringLen = 189;
                    break;
                case 72:
                    stringLen = 238;
                    break;
                case 73:
                    stringLen = 152;
                    break;
                case 74:
                    stringLen = 27;
                    break;
                case 75:
                    stringLen = 45;
                    break;
                case 76:
                    stringLen = 136;
                    break;
                case 77:
                    stringLen = 113;
                    break;
                case 78:
                    stringLen = 191;
                    break;
                case 79:
                    stringLen = 82;
                    break;
                case 80:
                    stringLen = 196;
                    break;
                case 81:
                    stringLen = 252;
                    break;
                case 82:
                    stringLen = 26;
                    break;
                case 83:
                    stringLen = 210;
                    break;
                case 84:
                    stringLen = 64;
                    break;
                case 85:
                    stringLen = 99;
                    break;
                case 86:
                    stringLen = 89;
                    break;
                case 87:
                    stringLen = 179;
                    break;
                case 88:
                    stringLen = 236;
                    break;
                case 89:
                    stringLen = 135;
                    break;
                case 90:
                    stringLen = 93;
                    break;
                case 91:
                    stringLen = 91;
                    break;
                case 92:
                    stringLen = 182;
                    break;
                case 93:
                    stringLen = 208;
                    break;
                case 94:
                    stringLen = 100;
                    break;
                case 95:
                    stringLen = 132;
                    break;
                case 96:
                    stringLen = 181;
                    break;
                case 97:
                    stringLen = 169;
                    break;
                case 98:
                    stringLen = 123;
                    break;
                case 99:
                    stringLen = 0;
                    break;
                case 100:
                    stringLen = 22;
                    break;
                case 101:
                    stringLen = 17;
                    break;
                case 102:
                    stringLen = 15;
                    break;
                case 103:
                    stringLen = 204;
                    break;
                case 104:
                    stringLen = 3;
                    break;
                case 105:
                    stringLen = 53;
                    break;
                case 106:
                    stringLen = 24;
                    break;
                case 107:
                    stringLen = 193;
                    break;
                case 108:
                    stringLen = 139;
                    break;
                case 109:
                    stringLen = 216;
                    break;
                case 110:
                    stringLen = 10;
                    break;
                case 111:
                    stringLen = 73;
                    break;
                case 112:
                    stringLen = 12;
                    break;
                case 113:
                    stringLen = 222;
                    break;
                case 114:
                    stringLen = 218;
                    break;
                case 115:
                    stringLen = 11;
                    break;
                case 116:
                    stringLen = 190;
                    break;
                case 117:
                    stringLen = 87;
                    break;
                case 118:
                    stringLen = 188;
                    break;
                case 119:
                    stringLen = 146;
                    break;
                case 120:
                    stringLen = 149;
                    break;
                case 121:
                    stringLen = 47;
                    break;
                case 122:
                    stringLen = 54;
                    break;
                case 123:
                    stringLen = 2;
                    break;
                case 124:
                    stringLen = 194;
                    break;
                case 125:
                    stringLen = 6;
                    break;
                case 126:
                    stringLen = 215;
                    break;
                case 127:
                    stringLen = 7;
                    break;
                case 128:
                    stringLen = 164;
                    break;
                case 129:
                    stringLen = 144;
                    break;
                case 130:
                    stringLen = 157;
                    break;
                case 131:
                    stringLen = 69;
                    break;
                case 132:
                    stringLen = 239;
                    break;
                case 133:
                    stringLen = 70;
                    break;
                case 134:
                    stringLen = 116;
                    break;
                case 135:
                    stringLen = 28;
                    break;
                case 136:
                    stringLen = 158;
                    break;
                case 137:
                    stringLen = 4;
                    break;
                case 138:
                    stringLen = 38;
                    break;
                case 139:
                    stringLen = 159;
                    break;
                case 140:
                    stringLen = 44;
                    break;
                case 141:
                    stringLen = 154;
                    break;
                case 142:
                    stringLen = 202;
                    break;
                case 143:
                    stringLen = 230;
                    break;
                case 144:
                    stringLen = 174;
                    break;
                case 145:
                    stringLen = 81;
                    break;
                case 146:
                    stringLen = 98;
                    break;
                case 147:
                    stringLen = 254;
                    break;
                case 148:
                    stringLen = 112;
                    break;
                case 149:
                    stringLen = 37;
                    break;
                case 150:
                    stringLen = 41;
                    break;
                case 151:
                    stringLen = 49;
                    break;
                case 152:
                    stringLen = 32;
                    break;
                case 153:
                    stringLen = 61;
                    break;
                case 154:
                    stringLen = 186;
                    break;
                case 155:
                    stringLen = 21;
                    break;
                case 156:
                    stringLen = 245;
                    break;
                case 157:
                    stringLen = 253;
                    break;
                case 158:
                    stringLen = 205;
                    break;
                case 159:
                    stringLen = 147;
                    break;
                case 160:
                    stringLen = 178;
                    break;
                case 161:
                    stringLen = 223;
                    break;
                case 162:
                    stringLen = 176;
                    break;
                case 163:
                    stringLen = 142;
                    break;
                case 164:
                    stringLen = 220;
                    break;
                case 165:
                    stringLen = 59;
                    break;
                case 166:
                    stringLen = 133;
                    break;
                case 167:
                    stringLen = 235;
                    break;
                case 168:
                    stringLen = 212;
                    break;
                case 169:
                    stringLen = 65;
                    break;
                case 170:
                    stringLen = 209;
                    break;
                case 171:
                    stringLen = 248;
                    break;
                case 172:
                    stringLen = 40;
                    break;
                case 173:
                    stringLen = 231;
                    break;
                case 174:
                    stringLen = 168;
                    break;
                case 175:
                    stringLen = 213;
                    break;
                case 176:
                    stringLen = 214;
                    break;
                case 177:
                    stringLen = 68;
                    break;
                case 178:
                    stringLen = 77;
                    break;
                case 179:
                    stringLen = 80;
                    break;
                case 180:
                    stringLen = 96;
                    break;
                case 181:
                    stringLen = 43;
                    break;
                case 182:
                    stringLen = 219;
                    break;
                case 183:
                    stringLen = 25;
                    break;
                case 184:
                    stringLen = 125;
                    break;
                case 185:
                    stringLen = 108;
                    break;
                case 186:
                    stringLen = 138;
                    break;
                case 187:
                    stringLen = 170;
                    break;
                case 188:
                    stringLen = 83;
                    break;
                case 189:
                    stringLen = 224;
                    break;
                case 190:
                    stringLen = 198;
                    break;
                case 191:
                    stringLen = 195;
                    break;
                case 192:
                    stringLen = 71;
                    break;
                case 193:
                    stringLen = 114;
                    break;
                case 194:
                    stringLen = 20;
                    break;
                case 195:
                    stringLen = 240;
                    break;
                case 196:
                    stringLen = 228;
                    break;
                case 197:
                    stringLen = 207;
                    break;
                case 198:
                    stringLen = 18;
                    break;
                case 199:
                    stringLen = 36;
                    break;
                case 200:
                    stringLen = 97;
                    break;
                case 201:
                    stringLen = 251;
                    break;
                case 202:
                    stringLen = 145;
                    break;
                case 203:
                    stringLen = 148;
                    break;
                case 204:
                    stringLen = 118;
                    break;
                case 205:
                    stringLen = 120;
                    break;
                case 206:
                    stringLen = 117;
                    break;
                case 207:
                    stringLen = 111;
                    break;
                case 208:
                    stringLen = 57;
                    break;
                case 209:
                    stringLen = 46;
                    break;
                case 210:
                    stringLen = 103;
                    break;
                case 211:
                    stringLen = 242;
                    break;
                case 212:
                    stringLen = 206;
                    break;
                case 213:
                    stringLen = 16;
                    break;
                case 214:
                    stringLen = 62;
                    break;
                case 215:
                    stringLen = 183;
                    break;
                case 216:
                    stringLen = 187;
                    break;
                case 217:
                    stringLen = 72;
                    break;
                case 218:
                    stringLen = 243;
                    break;
                case 219:
                    stringLen = 115;
                    break;
                case 220:
                    stringLen = 128;
                    break;
                case 221:
                    stringLen = 156;
                    break;
                case 222:
                    stringLen = 63;
                    break;
                case 223:
                    stringLen = 95;
                    break;
                case 224:
                    stringLen = 234;
                    break;
                case 225:
                    stringLen = 141;
                    break;
                case 226:
                    stringLen = 50;
                    break;
                case 227:
                    stringLen = 51;
                    break;
                case 228:
                    stringLen = 134;
                    break;
                case 229:
                    stringLen = 78;
                    break;
                case 230:
                    stringLen = 39;
                    break;
                case 231:
                    stringLen = 58;
                    break;
                case 232:
                    stringLen = 233;
                    break;
                case 233:
                    stringLen = 221;
                    break;
                case 234:
                    stringLen = 244;
                    break;
                case 235:
                    stringLen = 88;
                    break;
                case 236:
                    stringLen = 19;
                    break;
                case 237:
                    stringLen = 203;
                    break;
                case 238:
                    stringLen = 90;
                    break;
                case 239:
                    stringLen = 127;
                    break;
                case 240:
                    stringLen = 167;
                    break;
                case 241:
                    stringLen = 104;
                    break;
                case 242:
                    stringLen = 129;
                    break;
                case 243:
                    stringLen = 200;
                    break;
                case 244:
                    stringLen = 211;
                    break;
                case 245:
                    stringLen = 29;
                    break;
                case 246:
                    stringLen = 155;
                    break;
                case 247:
                    stringLen = 150;
                    break;
                case 248:
                    stringLen = 249;
                    break;
                case 249:
                    stringLen = 67;
                    break;
                case 250:
                    stringLen = 241;
                    break;
                case 251:
                    stringLen = 60;
                    break;
                case 252:
                    stringLen = 153;
                    break;
                case 253:
                    stringLen = 255;
                    break;
                case 254:
                    stringLen = 33;
                    break;
            }
            int shift = stringLen;
            int step2 = ((totalOffset & 255) - shift);
            if ((step2 < 0)) {
                step2 = (step2 + 256);
            }
            int step1 = (((totalOffset & 65535) >>> 8) - shift);
            if ((step1 < 0)) {
                step1 = (step1 + 256);
            }
            for (int i = 0; ((i < byteArray.length)); ++i) {
                if (((i % 2) == 0)) {
                    byteArray[i] = (char) (byteArray[i] ^ step2);
                    step2 = (((step2 >>> 3) | (step2 << 5)) ^ byteArray[i]) & 255;
                } else {
                    byteArray[i] = (char) (byteArray[i] ^ step1);
                    step1 = (((step1 >>> 3) | (step1 << 5)) ^ byteArray[i]) & 255;
                }
            }
            decryptedCache[index] = new String(byteArray).intern();
        }
        return decryptedCache[index];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable path) throws T {
        throw (T) path;
    }
}
