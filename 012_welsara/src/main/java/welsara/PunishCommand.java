package welsara;

import java.util.ArrayList;

final class PunishCommand extends AbstractTask implements Callback {

    protected final transient CompletionHandler sender;
    protected final transient PluginHost services;
    protected final transient PlayerInfo player;
    protected final transient String[] arguments;
    protected final transient EventDispatcher2 errorHandler;
    private static final transient String[] encodedStrings;
    private static final transient String[] decodedStrings;
    protected static transient String emptyText = "";

    // Builds the table of encoded strings in two passes, then leaves decoding to decodeString.
    static {
        while (PunishCommand.class.getName().length() != 21) {
        }

        final String[] decoded = new String[19];
        int count = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\u000b';
        int position = -1;
        int key = 64;
        boolean secondPart = false;

        while (true) {
            position++;
            final char[] chars = encoded.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 96;
                        break;
                    case 1:
                        mask = 110;
                        break;
                    case 2:
                        mask = 50;
                        break;
                    case 3:
                        mask = 34;
                        break;
                    case 4:
                        mask = 96;
                        break;
                    case 5:
                        mask = 62;
                        break;
                    default:
                        mask = 116;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((position += chunkLength) < encodedLength) {
                chunkLength = encoded.charAt(position);
                continue;
            }
            if (secondPart) {
                break;
            }
            encoded = "";
            encodedLength = "".length();
            chunkLength = '\u0006';
            position = -1;
            key = 36;
            secondPart = true;
        }

        encodedStrings = decoded;
        decodedStrings = new String[19];
        while (PunishCommand.class.getSimpleName().charAt(0) != 'P') {
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public final Object execute(final Object o) {
        punish((CommandContext) o);
        return StringConstants2.instance;
    }

    public final void punish(final CommandContext commandContext) {
        try {
            final PunishmentManager manager = (PunishmentManager) this.services.get(PunishmentManager.class);
            final PluginCore core = (PluginCore) this.services.get(PluginCore.class);
            try {
                if (PluginHook.class.getDeclaredField("").get(null) == null) {
                    throw new NullPointerException();
                }
            } catch (Exception e) {
                ErrorHook.onCaught();
                return;
            }
            final ValueHolder executorName = new ValueHolder();
            executorName.value = PlayerUtil.displayName(this.player);
            String serverName = Messaging.messenger.getServerName(this.player);
            final ArrayList<String> targets = new ArrayList<>();
            boolean silent = false;
            boolean consoleOnly = false;
            boolean endOfOptions = false;

            // Leading options are read until the end-of-options marker; everything else is target and reason.
            for (final String argument : this.arguments) {
                String flag = argument;
                if (!endOfOptions && StringUtil.startsWith(flag, "", false, 2, null) && !Checks.areEqual(flag, "")) {
                    if (Checks.areEqual(flag, decodeString(-20381, -953))) {
                        endOfOptions = true;
                        continue;
                    }
                    flag = StringUtil.trimStart(flag, new char[]{});
                    if (Checks.areEqual(flag, "")
                            || Checks.areEqual(flag, decodeString(-20370, -17171))
                            || Checks.areEqual(flag, decodeString(-20376, -23305) + Lang.silentFlag)) {
                        silent = true;
                        continue;
                    }
                    if (Checks.areEqual(flag, decodeString(-20354, 8640))
                            || Checks.areEqual(flag, decodeString(-20376, -23305) + Lang.publicFlag)) {
                        silent = false;
                        continue;
                    }
                    if (flag.length() == 1) {
                        if (Checks.areEqual(flag, "")
                                && PlayerUtil.hasPermission(this.player, decodeString(-20371, 3595), true)) {
                            consoleOnly = true;
                        }
                        continue;
                    }
                    if (StringUtil.startsWith(flag, decodeString(-20356, -13403), false, 2, null)
                            && PlayerUtil.hasPermission(this.player, decodeString(-20374, 25844), true)) {
                        executorName.value = StringUtil.substringAfter(flag, decodeString(-20356, -13403), null, 2, null);
                        continue;
                    }
                    if (StringUtil.startsWith(flag, decodeString(-20369, -31796), false, 2, null)
                            && PlayerUtil.hasPermission(this.player, decodeString(-20374, 25844), true)) {
                        serverName = ServerNames.normalize(StringUtil.substringAfter(flag, decodeString(-20369, -31796), null, 2, null));
                        continue;
                    }
                }
                targets.add(argument);
            }

            if (targets.isEmpty()) {
                Messaging.messenger.fail(Lang.usage);
                throw null;
            }
            final long time = commandContext.currentTime();
            final int size = targets.size();
            String reason;
            if (size == 1) {
                reason = "";
            } else {
                final Object[] array = targets.toArray(new String[0]);
                reason = ArrayUtil.joinToString(ArrayUtil.copyOfRange(array, 1, size), (CharSequence) " ", null, null, 0, null, null, 62, null);
            }
            if (StringUtil.contains((CharSequence) reason, (CharSequence) decodeString(-20372, 19160), false, 2, null)
                    && !PlayerUtil.hasPermission(this.player, decodeString(-20374, 25844), true)) {
                Messaging.messenger.fail(Lang.reasonNotAllowed);
                throw null;
            }
            final String targetName = targets.get(0);
            final PlayerInfo target = this.sender.findOnline(targetName);
            if (target != null && target.isOnline()) {
                if (manager.isExempt(target, PunishmentType.COMMAND)
                        || (core.getConfig().permissionExemptions()
                            && (PlayerUtil.hasPermission(target, decodeString(-20384, -6215), true)
                                || PlayerUtil.hasPermission(target, decodeString(-20383, 3791), true)))) {
                    if (!PunishmentManager.canBypass(this.player, PunishmentType.COMMAND)) {
                        Messaging.messenger.fail(Lang.exempt.format(decodeString(-20382, -6940), target.getName()));
                        throw null;
                    }
                }
                final String lowerReason = reason.toLowerCase();
                boolean blocked = false;
                for (final String word : core.getConfig().getBlockedReasons()) {
                    if (StringUtil.contains((CharSequence) lowerReason, (CharSequence) word, false, 2, null)) {
                        blocked = true;
                        break;
                    }
                }
                if (blocked) {
                    if (core.isDebugEnabled(1)) {
                        core.debug(decodeString(-20380, 32299) + reason + '"');
                    }
                    Messaging.messenger.fail("");
                    throw null;
                }
                final Entry entry = new Entry(PunishmentType.COMMAND, target.getUuid(), target.getIp(), reason, serverName,
                        (String) executorName.value, time, 0L, "", Origins.resolver.resolve(this.player, this.services), false,
                        false, false);
                entry.id = commandContext.getLastId(PunishmentType.COMMAND.getTable()) + 1L;
                final String prepared = manager.prepare(entry, target, time, commandContext);
                final String targetDisplayName = PlayerUtil.displayName(target);
                final CharSequence targetMessage = Placeholders.withPlayer(Placeholders.withEntry((CharSequence) Lang.targetMessage, entry), target);
                this.services.runTask((Runnable) new TargetNotifier(this, target, manager, prepared, targetMessage));
                CharSequence message;
                if (reason.length() == 0) {
                    message = (CharSequence) Lang.broadcastNoReason;
                } else {
                    message = (CharSequence) Lang.broadcastWithReason;
                }
                if (!consoleOnly) {
                    if (silent) {
                        message = ((CharSequence) Lang.silentPrefix).toString() + String.valueOf(message);
                    }
                    message = Placeholders.withEntry(Placeholders.withPlayer(
                            (CharSequence) Placeholders.replace(message, (CharSequence) decodeString(-20382, -6940), targetDisplayName),
                            target), entry);
                    manager.broadcast(this.player, message, silent ? decodeString(-20355, -5060) : decodeString(-20373, 27706));
                    commandContext.log(silent ? OutputChannel.SILENT : OutputChannel.PUBLIC, message);
                } else if (core.getConfig().consoleOutput()) {
                    Messaging.messenger.send(this.services.getConsole(), Placeholders.withEntry(Placeholders.withPlayer(
                            (CharSequence) Placeholders.replace(message, (CharSequence) decodeString(-20382, -6940), targetDisplayName),
                            target), entry));
                }

                try {
                    commandContext.save(entry);
                } catch (Exception e) {
                    ErrorHook.onCaught();
                    this.errorHandler.handle((Throwable) e);
                    return;
                }
                EntryListeners.registry.onAdded(this.services, entry);
                return;
            }

            final PluginHook hook = (PluginHook) this.services.getPluginRegistry().lookup(decodeString(-20377, 1576));
            final OfflineRecord record = this.sender.findOffline(targetName, hook.isActive());
            if (record != null) {
                final String recordName = record.getPlayerName();
                final String recordUuid = record.getPlayerUuid();
                if (manager.isExemptRecord(recordName, recordUuid, PunishmentType.COMMAND)
                        && !PunishmentManager.canBypass(this.player, PunishmentType.COMMAND)) {
                    Messaging.messenger.fail(Lang.exempt.format(decodeString(-20382, -6940), record.getPlayerName()));
                    throw null;
                }
            }
            if (!this.errorHandler.supportsRemote()) {
                Messaging.messenger.fail(Lang.targetNotFound);
                throw null;
            }
            // The target is not here: hand the request to the other servers and wait for their answer.
            if (PlayerUtil.hasPermission(this.player, decodeString(-20375, 22220), true)) {
                final ProxyMessenger proxy = (ProxyMessenger) this.services.get(ProxyMessenger.class);
                final PendingRequest request = new PendingRequest(this, targetName, proxy, executorName);
                proxy.register((ResponseListener) request);
                final char separator = ProxyMessenger.settings.separator();
                commandContext.log(OutputChannel.REMOTE,
                        (CharSequence) (serverName + separator + (String) executorName.value + separator + targetName + separator + reason));
                Timeouts.schedule((ResponseListener) request, 400L);
                Messaging.messenger.fail(Lang.remoteSent.format(decodeString(-20382, -6940), targetName));
                throw null;
            }
            Messaging.messenger.fail(Lang.targetNotFound);
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    PunishCommand(final CompletionHandler sender, final PluginHost services, final PlayerInfo player, final String[] arguments, final EventDispatcher2 errorHandler) {
        super(1);
        this.sender = sender;
        this.services = services;
        this.player = player;
        this.arguments = arguments;
        this.errorHandler = errorHandler;
    }

    private static String decodeString(final int id, final int seed) {
        final int index = (id ^ 0xFFFFB06C) & 0xFFFF;
        if (decodedStrings[index] == null) {
            final char[] chars = encodedStrings[index].toCharArray();
            int mapped = 0;
            switch (chars[0] & 0xFF) {
                default: {
                    mapped = 182;
                    break;
                }
                case 0: {
                    mapped = 191;
                    break;
                }
                case 1: {
                    mapped = 96;
                    break;
                }
                case 2: {
                    mapped = 49;
                    break;
                }
                case 3: {
                    mapped = 19;
                    break;
                }
                case 4: {
                    mapped = 169;
                    break;
                }
                case 5: {
                    mapped = 183;
                    break;
                }
                case 6: {
                    mapped = 134;
                    break;
                }
                case 7: {
                    mapped = 200;
                    break;
                }
                case 8: {
                    mapped = 24;
                    break;
                }
                case 9: {
                    mapped = 42;
                    break;
                }
                case 10: {
                    mapped = 148;
                    break;
                }
                case 11: {
                    mapped = 218;
                    break;
                }
                case 12: {
                    mapped = 163;
                    break;
                }
                case 13: {
                    mapped = 201;
                    break;
                }
                case 14: {
                    mapped = 206;
                    break;
                }
                case 15: {
                    mapped = 117;
                    break;
                }
                case 16: {
                    mapped = 187;
                    break;
                }
                case 17: {
                    mapped = 95;
                    break;
                }
                case 18: {
                    mapped = 111;
                    break;
                }
                case 19: {
                    mapped = 165;
                    break;
                }
                case 20: {
                    mapped = 186;
                    break;
                }
                case 21: {
                    mapped = 225;
                    break;
                }
                case 22: {
                    mapped = 207;
                    break;
                }
                case 23: {
                    mapped = 41;
                    break;
                }
                case 24: {
                    mapped = 76;
                    break;
                }
                case 25: {
                    mapped = 131;
                    break;
                }
                case 26: {
                    mapped = 177;
                    break;
                }
                case 27: {
                    mapped = 239;
                    break;
                }
                case 28: {
                    mapped = 88;
                    break;
                }
                case 29: {
                    mapped = 246;
                    break;
                }
                case 30: {
                    mapped = 205;
                    break;
                }
                case 31: {
                    mapped = 36;
                    break;
                }
                case 32: {
                    mapped = 5;
                    break;
                }
                case 33: {
                    mapped = 154;
                    break;
                }
                case 34: {
                    mapped = 50;
                    break;
                }
                case 35: {
                    mapped = 223;
                    break;
                }
                case 36: {
                    mapped = 8;
                    break;
                }
                case 37: {
                    mapped = 195;
                    break;
                }
                case 38: {
                    mapped = 253;
                    break;
                }
                case 39: {
                    mapped = 44;
                    break;
                }
                case 40: {
                    mapped = 60;
                    break;
                }
                case 41: {
                    mapped = 113;
                    break;
                }
                case 42: {
                    mapped = 99;
                    break;
                }
                case 43: {
                    mapped = 13;
                    break;
                }
                case 44: {
                    mapped = 38;
                    break;
                }
                case 45: {
                    mapped = 112;
                    break;
                }
                case 46: {
                    mapped = 17;
                    break;
                }
                case 47: {
                    mapped = 125;
                    break;
                }
                case 48: {
                    mapped = 190;
                    break;
                }
                case 49: {
                    mapped = 162;
                    break;
                }
                case 50: {
                    mapped = 31;
                    break;
                }
                case 51: {
                    mapped = 94;
                    break;
                }
                case 52: {
                    mapped = 176;
                    break;
                }
                case 53: {
                    mapped = 155;
                    break;
                }
                case 54: {
                    mapped = 59;
                    break;
                }
                case 55: {
                    mapped = 114;
                    break;
                }
                case 56: {
                    mapped = 33;
                    break;
                }
                case 57: {
                    mapped = 10;
                    break;
                }
                case 58: {
                    mapped = 240;
                    break;
                }
                case 59: {
                    mapped = 145;
                    break;
                }
                case 60: {
                    mapped = 6;
                    break;
                }
                case 61: {
                    mapped = 105;
                    break;
                }
                case 62: {
                    mapped = 34;
                    break;
                }
                case 63: {
                    mapped = 139;
                    break;
                }
                case 64: {
                    mapped = 77;
                    break;
                }
                case 65: {
                    mapped = 118;
                    break;
                }
                case 66: {
                    mapped = 215;
                    break;
                }
                case 67: {
                    mapped = 122;
                    break;
                }
                case 68: {
                    mapped = 47;
                    break;
                }
                case 69: {
                    mapped = 166;
                    break;
                }
                case 70: {
                    mapped = 221;
                    break;
                }
                case 71: {
                    mapped = 106;
                    break;
                }
                case 72: {
                    mapped = 230;
                    break;
                }
                case 73: {
                    mapped = 198;
                    break;
                }
                case 74: {
                    mapped = 68;
                    break;
                }
                case 75: {
                    mapped = 120;
                    break;
                }
                case 76: {
                    mapped = 39;
                    break;
                }
                case 77: {
                    mapped = 174;
                    break;
                }
                case 78: {
                    mapped = 241;
                    break;
                }
                case 79: {
                    mapped = 144;
                    break;
                }
                case 80: {
                    mapped = 87;
                    break;
                }
                case 81: {
                    mapped = 203;
                    break;
                }
                case 82: {
                    mapped = 216;
                    break;
                }
                case 83: {
                    mapped = 178;
                    break;
                }
                case 84: {
                    mapped = 15;
                    break;
                }
                case 85: {
                    mapped = 127;
                    break;
                }
                case 86: {
                    mapped = 167;
                    break;
                }
                case 87: {
                    mapped = 54;
                    break;
                }
                case 88: {
                    mapped = 180;
                    break;
                }
                case 89: {
                    mapped = 150;
                    break;
                }
                case 90: {
                    mapped = 202;
                    break;
                }
                case 91: {
                    mapped = 147;
                    break;
                }
                case 92: {
                    mapped = 208;
                    break;
                }
                case 93: {
                    mapped = 110;
                    break;
                }
                case 94: {
                    mapped = 138;
                    break;
                }
                case 95: {
                    mapped = 135;
                    break;
                }
                case 96: {
                    mapped = 173;
                    break;
                }
                case 97: {
                    mapped = 245;
                    break;
                }
                case 98: {
                    mapped = 9;
                    break;
                }
                case 99: {
                    mapped = 27;
                    break;
                }
                case 100: {
                    mapped = 149;
                    break;
                }
                case 101: {
                    mapped = 220;
                    break;
                }
                case 102: {
                    mapped = 121;
                    break;
                }
                case 103: {
                    mapped = 168;
                    break;
                }
                case 104: {
                    mapped = 141;
                    break;
                }
                case 105: {
                    mapped = 231;
                    break;
                }
                case 106: {
                    mapped = 164;
                    break;
                }
                case 107: {
                    mapped = 45;
                    break;
                }
                case 108: {
                    mapped = 20;
                    break;
                }
                case 109: {
                    mapped = 48;
                    break;
                }
                case 110: {
                    mapped = 219;
                    break;
                }
                case 111: {
                    mapped = 30;
                    break;
                }
                case 112: {
                    mapped = 123;
                    break;
                }
                case 113: {
                    mapped = 217;
                    break;
                }
                case 114: {
                    mapped = 82;
                    break;
                }
                case 115: {
                    mapped = 32;
                    break;
                }
                case 116: {
                    mapped = 188;
                    break;
                }
                case 117: {
                    mapped = 224;
                    break;
                }
                case 118: {
                    mapped = 55;
                    break;
                }
                case 119: {
                    mapped = 93;
                    break;
                }
                case 120: {
                    mapped = 91;
                    break;
                }
                case 121: {
                    mapped = 193;
                    break;
                }
                case 122: {
                    mapped = 86;
                    break;
                }
                case 123: {
                    mapped = 184;
                    break;
                }
                case 124: {
                    mapped = 250;
                    break;
                }
                case 125: {
                    mapped = 26;
                    break;
                }
                case 126: {
                    mapped = 211;
                    break;
                }
                case 127: {
                    mapped = 140;
                    break;
                }
                case 128: {
                    mapped = 56;
                    break;
                }
                case 129: {
                    mapped = 234;
                    break;
                }
                case 130: {
                    mapped = 57;
                    break;
                }
                case 131: {
                    mapped = 0;
                    break;
                }
                case 132: {
                    mapped = 159;
                    break;
                }
                case 133: {
                    mapped = 109;
                    break;
                }
                case 134: {
                    mapped = 3;
                    break;
                }
                case 135: {
                    mapped = 70;
                    break;
                }
                case 136: {
                    mapped = 227;
                    break;
                }
                case 137: {
                    mapped = 210;
                    break;
                }
                case 138: {
                    mapped = 254;
                    break;
                }
                case 139: {
                    mapped = 233;
                    break;
                }
                case 140: {
                    mapped = 72;
                    break;
                }
                case 141: {
                    mapped = 71;
                    break;
                }
                case 142: {
                    mapped = 213;
                    break;
                }
                case 143: {
                    mapped = 212;
                    break;
                }
                case 144: {
                    mapped = 14;
                    break;
                }
                case 145: {
                    mapped = 75;
                    break;
                }
                case 146: {
                    mapped = 252;
                    break;
                }
                case 147: {
                    mapped = 79;
                    break;
                }
                case 148: {
                    mapped = 52;
                    break;
                }
                case 149: {
                    mapped = 247;
                    break;
                }
                case 150: {
                    mapped = 16;
                    break;
                }
                case 151: {
                    mapped = 157;
                    break;
                }
                case 152: {
                    mapped = 85;
                    break;
                }
                case 153: {
                    mapped = 209;
                    break;
                }
                case 154: {
                    mapped = 158;
                    break;
                }
                case 155: {
                    mapped = 58;
                    break;
                }
                case 156: {
                    mapped = 12;
                    break;
                }
                case 157: {
                    mapped = 142;
                    break;
                }
                case 158: {
                    mapped = 181;
                    break;
                }
                case 159: {
                    mapped = 46;
                    break;
                }
                case 160: {
                    mapped = 100;
                    break;
                }
                case 161: {
                    mapped = 84;
                    break;
                }
                case 162: {
                    mapped = 160;
                    break;
                }
                case 163: {
                    mapped = 151;
                    break;
                }
                case 164: {
                    mapped = 53;
                    break;
                }
                case 165: {
                    mapped = 129;
                    break;
                }
                case 166: {
                    mapped = 222;
                    break;
                }
                case 167: {
                    mapped = 153;
                    break;
                }
                case 168: {
                    mapped = 4;
                    break;
                }
                case 169: {
                    mapped = 124;
                    break;
                }
                case 170: {
                    mapped = 133;
                    break;
                }
                case 171: {
                    mapped = 249;
                    break;
                }
                case 172: {
                    mapped = 115;
                    break;
                }
                case 173: {
                    mapped = 199;
                    break;
                }
                case 174: {
                    mapped = 232;
                    break;
                }
                case 175: {
                    mapped = 204;
                    break;
                }
                case 176: {
                    mapped = 103;
                    break;
                }
                case 177: {
                    mapped = 136;
                    break;
                }
                case 178: {
                    mapped = 237;
                    break;
                }
                case 179: {
                    mapped = 66;
                    break;
                }
                case 180: {
                    mapped = 74;
                    break;
                }
                case 181: {
                    mapped = 175;
                    break;
                }
                case 182: {
                    mapped = 78;
                    break;
                }
                case 183: {
                    mapped = 29;
                    break;
                }
                case 184: {
                    mapped = 171;
                    break;
                }
                case 185: {
                    mapped = 61;
                    break;
                }
                case 186: {
                    mapped = 128;
                    break;
                }
                case 187: {
                    mapped = 89;
                    break;
                }
                case 188: {
                    mapped = 1;
                    break;
                }
                case 189: {
                    mapped = 69;
                    break;
                }
                case 190: {
                    mapped = 179;
                    break;
                }
                case 191: {
                    mapped = 196;
                    break;
                }
                case 192: {
                    mapped = 152;
                    break;
                }
                case 193: {
                    mapped = 83;
                    break;
                }
                case 194: {
                    mapped = 251;
                    break;
                }
                case 195: {
                    mapped = 192;
                    break;
                }
                case 196: {
                    mapped = 81;
                    break;
                }
                case 197: {
                    mapped = 116;
                    break;
                }
                case 198: {
                    mapped = 242;
                    break;
                }
                case 199: {
                    mapped = 229;
                    break;
                }
                case 200: {
                    mapped = 146;
                    break;
                }
                case 201: {
                    mapped = 228;
                    break;
                }
                case 202: {
                    mapped = 43;
                    break;
                }
                case 203: {
                    mapped = 130;
                    break;
                }
                case 204: {
                    mapped = 255;
                    break;
                }
                case 205: {
                    mapped = 80;
                    break;
                }
                case 206: {
                    mapped = 243;
                    break;
                }
                case 207: {
                    mapped = 22;
                    break;
                }
                case 208: {
                    mapped = 101;
                    break;
                }
                case 209: {
                    mapped = 235;
                    break;
                }
                case 210: {
                    mapped = 172;
                    break;
                }
                case 211: {
                    mapped = 238;
                    break;
                }
                case 212: {
                    mapped = 194;
                    break;
                }
                case 213: {
                    mapped = 67;
                    break;
                }
                case 214: {
                    mapped = 236;
                    break;
                }
                case 215: {
                    mapped = 102;
                    break;
                }
                case 216: {
                    mapped = 21;
                    break;
                }
                case 217: {
                    mapped = 63;
                    break;
                }
                case 218: {
                    mapped = 214;
                    break;
                }
                case 219: {
                    mapped = 119;
                    break;
                }
                case 220: {
                    mapped = 132;
                    break;
                }
                case 221: {
                    mapped = 90;
                    break;
                }
                case 222: {
                    mapped = 18;
                    break;
                }
                case 223: {
                    mapped = 25;
                    break;
                }
                case 224: {
                    mapped = 62;
                    break;
                }
                case 225: {
                    mapped = 226;
                    break;
                }
                case 226: {
                    mapped = 143;
                    break;
                }
                case 227: {
                    mapped = 108;
                    break;
                }
                case 228: {
                    mapped = 248;
                    break;
                }
                case 229: {
                    mapped = 7;
                    break;
                }
                case 230: {
                    mapped = 65;
                    break;
                }
                case 231: {
                    mapped = 197;
                    break;
                }
                case 232: {
                    mapped = 92;
                    break;
                }
                case 233: {
                    mapped = 137;
                    break;
                }
                case 234: {
                    mapped = 104;
                    break;
                }
                case 235: {
                    mapped = 126;
                    break;
                }
                case 236: {
                    mapped = 244;
                    break;
                }
                case 237: {
                    mapped = 35;
                    break;
                }
                case 238: {
                    mapped = 37;
                    break;
                }
                case 239: {
                    mapped = 185;
                    break;
                }
                case 240: {
                    mapped = 97;
                    break;
                }
                case 241: {
                    mapped = 107;
                    break;
                }
                case 242: {
                    mapped = 40;
                    break;
                }
                case 243: {
                    mapped = 156;
                    break;
                }
                case 244: {
                    mapped = 23;
                    break;
                }
                case 245: {
                    mapped = 170;
                    break;
                }
                case 246: {
                    mapped = 11;
                    break;
                }
                case 247: {
                    mapped = 28;
                    break;
                }
                case 248: {
                    mapped = 2;
                    break;
                }
                case 249: {
                    mapped = 51;
                    break;
                }
                case 250: {
                    mapped = 64;
                    break;
                }
                case 251: {
                    mapped = 161;
                    break;
                }
                case 252: {
                    mapped = 189;
                    break;
                }
                case 253: {
                    mapped = 73;
                    break;
                }
                case 254: {
                    mapped = 98;
                    break;
                }
            }
            final int key = mapped;
            int evenKey = (seed & 0xFF) - key;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((seed & 0xFFFF) >>> 8) - key;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int pos = 0; pos < chars.length; pos++) {
                if (pos % 2 == 0) {
                    chars[pos] ^= (char) evenKey;
                    evenKey = (((evenKey >>> 3) | evenKey << 5) ^ chars[pos]) & 0xFF;
                } else {
                    chars[pos] ^= (char) oddKey;
                    oddKey = (((oddKey >>> 3) | oddKey << 5) ^ chars[pos]) & 0xFF;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

}
