package welsara;

import java.util.UUID;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

final class VaultPermissionBridge {
	protected static final transient VaultPermissionBridge INSTANCE;
	private static transient int[] flags;
	private static final transient String[] encodedStrings;
	private static final transient String[] decodedStrings;
	protected static transient String sharedText = "";

	// Unpacks the packed string table into encodedStrings
	static {
		while (!VaultPermissionBridge.class.getName().endsWith("")) {}
		final String[] decoded = new String[6];
		int count = 0;
		setFlags((int[]) null);
		String packed = "";
		int packedLength = ""
				.length();
		char partLength = '\u000f';
		int pos = -1;
		makeString: while (true) {
			int key = 105;
			pos++;
			String part = packed.substring(pos, pos + partLength);
			int mode = -1;
			while (true) {
				final char[] chars = part.toCharArray();
				int i = 0;
				do {
					final int salt = switch (i % 7) {
						case 0 -> 71;
						case 1 -> 119;
						case 2 -> 29;
						case 3 -> 77;
						case 4 -> 31;
						case 5 -> 22;
						default -> 42;
					};
					chars[i] = (char) (chars[i] ^ (key ^ salt));
					i++;
				} while (i < chars.length);
				final String value = new String(chars).intern();
				switch (mode) {
					case 0: {
						decoded[count++] = value;
						if ((pos += partLength) < packedLength) {
							partLength = packed.charAt(pos);
							break;
						}
						break makeString;
					}
					default: {
						decoded[count++] = value;
						if ((pos += partLength) < packedLength) {
							partLength = packed.charAt(pos);
							continue makeString;
						}
						packed = "";
						packedLength = ""
								.length();
						partLength = '=';
						pos = -1;
						break;
					}
				}
				key = 71;
				pos++;
				part = packed.substring(pos, pos + partLength);
				mode = 0;
			}
		}
		encodedStrings = decoded;
		decodedStrings = new String[6];
		INSTANCE = new VaultPermissionBridge();
		while (VaultPermissionBridge.class.getName().charAt(1) != 'e') {}
	}

	private VaultPermissionBridge() {
	}

	public final boolean hasPermission(final PluginHost plugin, final String serverUUID, final UUID uuid, final String permission, Object providerObj, final ConfigAccess config) {
		if (StringUtil.equalsDefault(serverUUID, "", false, 2, null)) {
			return false;
		}
		final Permission vault = (providerObj instanceof Permission) ? (Permission) providerObj : null;
		if (vault == null) {
			return false;
		}
		final Object found = BukkitHelper.instance.getOfflinePlayerByUuid(uuid);
		final OfflinePlayer player = (found instanceof OfflinePlayer) ? (OfflinePlayer) found : null;
		if (player == null) {
			return false;
		}
		try {
			final String configuredWorld = config.getSettings().getVaultWorld();
			final String world = ObjectUtil.areEqual(configuredWorld, decodeString(-20417, 13632)) ? null : configuredWorld;
			final String[] groups = config.getSettings().getPermissionGroups();
			// membership in any configured group is enough
			if (groups.length != 0 && vault.hasGroupSupport()) {
				final String[] playerGroups = vault.getPlayerGroups(world, player);
				for (final String group : groups) {
					for (final String playerGroup : playerGroups) {
						if (StringUtil.equals(group, playerGroup, true)) {
							return true;
						}
					}
				}
			}
			return vault.playerHas(world, player, decodeString(-20422, 11360))
					|| vault.playerHas(world, player, decodeString(-20421, 20239) + permission.toLowerCase());
		} catch (final Exception e) {
			Diagnostics.noteException();
			config.handleException(e);
			return false;
		} catch (final NoSuchMethodError e) {
			Diagnostics.noteException();
			config.logError(1, e);
			plugin.getLogger().warning(decodeString(-20418, 7111));
			config.getSettings().setVaultEnabled(false);
			return false;
		}
	}

	public final String getProviderName() {
		final DriverRegistry driverRegistry = (DriverRegistry) GlobalState.holder.getContext().lookup(DriverRegistry.class);
		final Object perm = driverRegistry.permissionProvider;
		return (perm instanceof Permission) ? ((Permission) perm).getName() : decodeString(-20424, -30675);
	}

	public final String getPrefix(final Object entity) {
		if (entity == null) {
			return decodeString(-20424, -30675);
		}
		final DriverRegistry driverRegistry = (DriverRegistry) GlobalState.holder.getContext().lookup(DriverRegistry.class);
		final Object permissionProvider = driverRegistry.permissionProvider;
		final Permission permission = (permissionProvider instanceof Permission) ? (Permission) permissionProvider : null;
		if (permission == null) {
			return decodeString(-20424, -30675);
		}
		final Object chatProvider = driverRegistry.chatProvider;
		final Chat chat = (chatProvider instanceof Chat) ? (Chat) chatProvider : null;
		if (chat == null) {
			return decodeString(-20424, -30675);
		}
		if (!(entity instanceof UUID)) {
			final String playerPrefix = chat.getPlayerPrefix((Player) entity);
			if (playerPrefix != null) {
				return playerPrefix;
			}
			return chat.getGroupPrefix(((Player) entity).getWorld().getName(), permission.getPrimaryGroup((Player) entity));
		}
		final Object found = BukkitHelper.instance.getOfflinePlayerByUuid((UUID) entity);
		final OfflinePlayer offlinePlayer = (found instanceof OfflinePlayer) ? (OfflinePlayer) found : null;
		if (offlinePlayer == null) {
			return "";
		}
		final String playerPrefix = chat.getPlayerPrefix(null, offlinePlayer);
		return (playerPrefix != null) ? playerPrefix : "";
	}

	public final String getSuffix(final Object entity) {
		if (entity == null) {
			return decodeString(-20424, -30675);
		}
		final DriverRegistry driverRegistry = (DriverRegistry) GlobalState.holder.getContext().lookup(DriverRegistry.class);
		final Object permissionProvider = driverRegistry.permissionProvider;
		final Permission permission = (permissionProvider instanceof Permission) ? (Permission) permissionProvider : null;
		if (permission == null) {
			return decodeString(-20424, -30675);
		}
		final Object chatProvider = driverRegistry.chatProvider;
		final Chat chat = (chatProvider instanceof Chat) ? (Chat) chatProvider : null;
		if (chat == null) {
			return decodeString(-20424, -30675);
		}
		if (!(entity instanceof UUID)) {
			final String playerSuffix = chat.getPlayerSuffix((Player) entity);
			if (playerSuffix != null) {
				return playerSuffix;
			}
			return chat.getGroupSuffix(((Player) entity).getWorld().getName(), permission.getPrimaryGroup((Player) entity));
		}
		final Object found = BukkitHelper.instance.getOfflinePlayerByUuid((UUID) entity);
		final OfflinePlayer offlinePlayer = (found instanceof OfflinePlayer) ? (OfflinePlayer) found : null;
		if (offlinePlayer == null) {
			return "";
		}
		final String playerSuffix = chat.getPlayerSuffix(null, offlinePlayer);
		return (playerSuffix != null) ? playerSuffix : "";
	}

	public final boolean playerHas(final Object player, final String node, final String worldName) {
		try {
			final DriverRegistry driverRegistry = (DriverRegistry) GlobalState.holder.getContext().lookup(DriverRegistry.class);
			final Object perm = driverRegistry.permissionProvider;
			final Permission permission = (perm instanceof Permission) ? (Permission) perm : null;
			if (permission == null) {
				return false;
			}
			if (player == null) {
				Diagnostics.noteException();
				throw new CheckedError(decodeString(-20423, -27881));
			}
			return permission.playerHas(worldName, (OfflinePlayer) player, node);
		} catch (final Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public final Object getService(final String name) {
		try {
			final RegisteredServiceProvider registration = BukkitHelper.instance.asPlugin(GlobalState.holder.getContext()).getServer().getServicesManager()
					.getRegistration(Class.forName(name));
			if (registration == null) {
				return null;
			}
			return registration.getProvider();
		} catch (final NoClassDefFoundError | ClassNotFoundException missing) {
			Diagnostics.noteException();
			return null;
		}
	}

	public static final void setFlags(int... flags) {
		VaultPermissionBridge.flags = flags;
	}

	public static final int[] getFlags() {
		return flags;
	}

	// Decodes an entry of the string table once and caches it
	private static final String decodeString(final int stringCode, final int offset) {
		final int index = (stringCode ^ 0xffffb03a) & 0xffff;
		return VaultPermissionBridge.decodedStrings[index] != null ? VaultPermissionBridge.decodedStrings[index]
				: (VaultPermissionBridge.decodedStrings[index] = new String(clipByMask(
						VaultPermissionBridge.encodedStrings[index].toCharArray(), offset))
								.intern());
	}

	private static char[] clipByMask(final char[] array, final int mask) {
		int offset = switch (array[0] & 255) {
			case 0 -> 29;
			case 1 -> 215;
			case 2 -> 167;
			case 3 -> 70;
			case 4 -> 237;
			case 5 -> 105;
			case 6 -> 6;
			case 7 -> 199;
			case 8 -> 187;
			case 9 -> 78;
			case 10 -> 103;
			case 11 -> 208;
			case 12 -> 12;
			case 13 -> 117;
			case 14 -> 119;
			case 15 -> 188;
			case 16 -> 19;
			case 17 -> 160;
			case 18 -> 27;
			case 19 -> 147;
			case 20 -> 23;
			case 21 -> 55;
			case 22 -> 1;
			case 23 -> 216;
			case 24 -> 47;
			case 25 -> 235;
			case 26 -> 36;
			case 27 -> 213;
			case 28 -> 99;
			case 29 -> 243;
			case 30 -> 76;
			case 31 -> 13;
			case 32 -> 210;
			case 33 -> 94;
			case 34 -> 163;
			case 35 -> 180;
			case 36 -> 143;
			case 37 -> 255;
			case 38 -> 221;
			case 39 -> 141;
			case 40 -> 252;
			case 41 -> 170;
			case 42 -> 118;
			case 43 -> 176;
			case 44 -> 112;
			case 45 -> 242;
			case 46 -> 178;
			case 47 -> 184;
			case 48 -> 17;
			case 49 -> 239;
			case 50 -> 136;
			case 51 -> 149;
			case 52 -> 148;
			case 53 -> 204;
			case 54 -> 72;
			case 55 -> 202;
			case 56 -> 61;
			case 57 -> 156;
			case 58 -> 175;
			case 59 -> 177;
			case 60 -> 129;
			case 61 -> 35;
			case 62 -> 189;
			case 63 -> 52;
			case 64 -> 247;
			case 65 -> 203;
			case 66 -> 121;
			case 67 -> 145;
			case 68 -> 14;
			case 69 -> 236;
			case 70 -> 132;
			case 71 -> 164;
			case 72 -> 212;
			case 73 -> 193;
			case 74 -> 171;
			case 75 -> 4;
			case 76 -> 201;
			case 77 -> 246;
			case 78 -> 245;
			case 79 -> 66;
			case 80 -> 248;
			case 81 -> 40;
			case 82 -> 7;
			case 83 -> 229;
			case 84 -> 83;
			case 85 -> 130;
			case 86 -> 75;
			case 87 -> 173;
			case 88 -> 86;
			case 89 -> 42;
			case 90 -> 195;
			case 91 -> 79;
			case 92 -> 124;
			case 93 -> 238;
			case 94 -> 241;
			case 95 -> 3;
			case 96 -> 34;
			case 97 -> 225;
			case 98 -> 25;
			case 99 -> 253;
			case 100 -> 154;
			case 101 -> 28;
			case 102 -> 67;
			case 103 -> 133;
			case 104 -> 226;
			case 105 -> 22;
			case 106 -> 8;
			case 107 -> 222;
			case 108 -> 182;
			case 109 -> 214;
			case 110 -> 166;
			case 111 -> 59;
			case 112 -> 24;
			case 113 -> 104;
			case 114 -> 49;
			case 115 -> 186;
			case 116 -> 46;
			case 117 -> 21;
			case 118 -> 71;
			case 119 -> 194;
			case 120 -> 50;
			case 121 -> 196;
			case 122 -> 161;
			case 123 -> 223;
			case 124 -> 15;
			case 125 -> 200;
			case 126 -> 151;
			case 127 -> 26;
			case 128 -> 18;
			case 129 -> 109;
			case 130 -> 32;
			case 131 -> 82;
			case 132 -> 218;
			case 133 -> 127;
			case 134 -> 33;
			case 135 -> 116;
			case 136 -> 106;
			case 137 -> 39;
			case 138 -> 58;
			case 139 -> 96;
			case 140 -> 110;
			case 141 -> 206;
			case 142 -> 45;
			case 143 -> 65;
			case 144 -> 192;
			case 145 -> 137;
			case 146 -> 211;
			case 147 -> 254;
			case 148 -> 16;
			case 149 -> 135;
			case 150 -> 122;
			case 151 -> 37;
			case 152 -> 44;
			case 153 -> 249;
			case 154 -> 158;
			case 155 -> 111;
			case 156 -> 73;
			case 157 -> 169;
			case 158 -> 230;
			case 159 -> 38;
			case 160 -> 183;
			case 161 -> 115;
			case 162 -> 97;
			case 163 -> 190;
			case 164 -> 54;
			case 165 -> 2;
			case 166 -> 20;
			case 167 -> 153;
			case 168 -> 113;
			case 169 -> 197;
			case 170 -> 138;
			case 171 -> 159;
			case 172 -> 74;
			case 173 -> 134;
			case 174 -> 57;
			case 175 -> 81;
			case 176 -> 150;
			case 177 -> 131;
			case 178 -> 146;
			case 179 -> 152;
			case 180 -> 11;
			case 181 -> 56;
			case 182 -> 139;
			case 183 -> 100;
			case 184 -> 114;
			case 185 -> 181;
			case 186 -> 250;
			case 187 -> 185;
			case 188 -> 125;
			case 189 -> 84;
			case 190 -> 98;
			case 191 -> 140;
			case 192 -> 209;
			case 193 -> 89;
			case 194 -> 69;
			case 195 -> 64;
			case 196 -> 126;
			case 197 -> 179;
			case 198 -> 68;
			case 199 -> 234;
			case 200 -> 9;
			case 201 -> 43;
			case 202 -> 91;
			case 203 -> 87;
			case 204 -> 205;
			case 205 -> 227;
			case 206 -> 123;
			case 207 -> 5;
			case 208 -> 41;
			case 209 -> 92;
			case 210 -> 233;
			case 211 -> 60;
			case 212 -> 251;
			case 213 -> 191;
			case 214 -> 108;
			case 215 -> 48;
			case 216 -> 93;
			case 217 -> 155;
			case 218 -> 80;
			case 219 -> 198;
			case 220 -> 142;
			case 221 -> 120;
			case 222 -> 107;
			case 223 -> 101;
			case 224 -> 53;
			case 225 -> 168;
			case 226 -> 174;
			case 227 -> 244;
			case 228 -> 232;
			case 229 -> 90;
			case 230 -> 224;
			case 231 -> 63;
			case 232 -> 30;
			case 233 -> 102;
			case 234 -> 217;
			case 235 -> 0;
			case 236 -> 85;
			case 237 -> 240;
			case 238 -> 219;
			case 239 -> 10;
			case 240 -> 231;
			case 241 -> 77;
			case 242 -> 165;
			case 243 -> 144;
			case 244 -> 88;
			case 245 -> 51;
			case 246 -> 62;
			case 247 -> 228;
			case 248 -> 207;
			case 249 -> 95;
			case 250 -> 128;
			case 251 -> 31;
			case 252 -> 157;
			case 253 -> 220;
			case 254 -> 162;
			default -> 172;
		};
		final int n = (mask & 0xFF) - offset;
		int off1 = (n < 0) ? (n + 256) : n;
		final int n2 = ((mask & 0xFFFF) >>> 8) - offset;
		int off2 = (n2 < 0) ? (n2 + 256) : n2;
		for (int i = 0; i < array.length; ++i) {
			if (i % 2 == 0) {
				array[i] ^= (char) off1;
				off1 = ((off1 >>> 3 | off1 << 5) ^ array[i]);
				off1 &= 0xFF;
			} else {
				array[i] ^= (char) off2;
				off2 = ((off2 >>> 3 | off2 << 5) ^ array[i]);
				off2 &= 0xFF;
			}
		}
		return array;
	}

	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
