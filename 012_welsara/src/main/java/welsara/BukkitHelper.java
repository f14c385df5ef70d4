/*
 * Wraps Bukkit server calls behind untyped Object parameters and results, so callers can look up
 * players and plugins, read server settings and plugin messaging channels, and read or cancel
 * chat, command and pre-login events. Most instance methods reach the server by fetching the host
 * from GlobalState.holder.getHost() and casting it with asPlugin, so the host must be set and be a
 * Plugin before they run. The static initializer fills a table of masked strings with decodeBlob.
 * decryptString later unmasks and caches single entries on demand for hasReflectionSupport and
 * cancelEvent$default. The one instance is built in that initializer.
 */
package welsara;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

@ClassMarker(value = 0)
final class BukkitHelper {
   /**
    * The shared instance, created last in the static initializer after the string tables exist.
    */
   protected static final transient BukkitHelper instance;
   /**
    * Set to true by the static initializer, and read or written only through the access$ accessors
    * below.
    */
   private static transient boolean enabled;
   /**
    * Six masked strings from decodeBlob; decryptString picks one by an index derived from its id
    * argument.
    */
   private static final transient String[] encodedStrings;
   /**
    * Lazy cache parallel to encodedStrings, also six long; a null slot means that string has not
    * been decoded yet.
    */
   private static final transient String[] decodedStrings;
   protected static transient String cachedString = "";

   /**
    * The cast throws ClassCastException if the registered host is not a Bukkit Plugin, so every
    * method that goes through here depends on it.
    */
   public final Plugin asPlugin(PluginHost host) {
      return (Plugin)host;
   }

   /**
    * Bukkit's callSyncMethod queues the callable for the main server thread and returns a Future
    * for its result, which lets code running on async event threads get work done on the main
    * thread.
    */
   public final Future scheduleSyncCallable(Callable callable) {
      Plugin plugin = this.asPlugin(GlobalState.holder.getHost());
      return plugin.getServer().getScheduler().callSyncMethod(plugin, callable);
   }

   /**
    * The player comes back typed as Object; getPlayerName and getPlayerUuidString cast it back to
    * OfflinePlayer.
    */
   public final Object getOfflinePlayerByName(String name) {
      return this.asPlugin(GlobalState.holder.getHost()).getServer().getOfflinePlayer(name);
   }

   public final Object getOfflinePlayerByUuid(UUID uuid) {
      return this.asPlugin(GlobalState.holder.getHost()).getServer().getOfflinePlayer(uuid);
   }

   public final boolean isOnlineMode() {
      return this.asPlugin(GlobalState.holder.getHost()).getServer().getOnlineMode();
   }

   /**
    * OfflinePlayer.getName can be null for a player the server has never seen; that case goes
    * through NullChecks.fail before the return.
    */
   public final String getPlayerName(Object player) {
      OfflinePlayer p = (OfflinePlayer)player;
      String name = p.getName();
      if (name == null) {
         NullChecks.fail();
      }

      return name;
   }

   /**
    * Throws ClassCastException if the argument is not an OfflinePlayer.
    */
   public final String getPlayerUuidString(Object player) {
      OfflinePlayer p = (OfflinePlayer)player;
      return p.getUniqueId().toString();
   }

   /**
    * Exact-name lookup through the plugin manager, unlike the scan in findPlugin.
    */
   public final Object getPluginByName(String name) {
      return Bukkit.getServer().getPluginManager().getPlugin(name);
   }

   /**
    * Walks every loaded plugin in manager order and returns the first whose description name
    * matches under TextUtil.equals with its flag set to true. Null plugins, descriptions or names
    * are skipped, and null is returned when nothing matches.
    */
   public final Object findPlugin(String name) {
      Plugin[] plugins = Bukkit.getServer().getPluginManager().getPlugins();

      for(int index = 0; index < plugins.length; ++index) {
         Plugin plugin = plugins[index];
         PluginDescriptionFile description;
         String pluginName;
         if (plugin != null
               && (description = plugin.getDescription()) != null
               && (pluginName = description.getName()) != null
               && TextUtil.equals(pluginName, name, true)) {
            return plugin;
         }
      }

      return null;
   }

   /**
    * Collects plugins whose plugin.yml lists the name under depend, or else under softdepend,
    * using exact List.contains matching. It then maps them to their names. Example: A depends on
    * [X], B soft-depends on [X, Y] and C lists nothing, so "X" yields ["A", "B"].
    */
   public final List getDependentPluginNames(String name) {
      Plugin[] plugins = Bukkit.getServer().getPluginManager().getPlugins();
      Collection dependents = new ArrayList();

      for(int index = 0; index < plugins.length; ++index) {
         Plugin plugin = plugins[index];
         PluginDescriptionFile description = plugin != null ? plugin.getDescription() : null;
         boolean depends;
         List depend;
         List softDepend;
         // A hard dependency wins outright; only when it is absent is the soft list checked. A
         // null description makes the plugin count as not dependent.
         if (description != null && (depend = description.getDepend()) != null && depend.contains(name)) {
            depends = true;
         } else if (description != null && (softDepend = description.getSoftDepend()) != null) {
            depends = softDepend.contains(name);
         } else {
            depends = false;
         }

         if (depends) {
            dependents.add(plugin);
         }
      }

      Iterable matched = dependents;
      // The sizeOrDefault value only sets the initial capacity of the name list and does not
      // affect its contents.
      Collection names = new ArrayList(CollectionUtil.sizeOrDefault(matched, 10));
      Iterator iterator = matched.iterator();

      while(iterator.hasNext()) {
         Plugin plugin = (Plugin)iterator.next();
         names.add(plugin.getName());
      }

      return (List)names;
   }

   public final int getServerPort() {
      return this.asPlugin(GlobalState.holder.getHost()).getServer().getPort();
   }

   /**
    * Asks whether this plugin has registered the channel for outgoing messages, which is what
    * registerOutgoingChannel does.
    */
   public final boolean isChannelRegistered(String channel) {
      return this.asPlugin(GlobalState.holder.getHost()).getServer().getMessenger().isOutgoingChannelRegistered(this.asPlugin(GlobalState.holder.getHost()), channel);
   }

   /**
    * True only when called on the main server thread.
    */
   public final boolean isPrimaryThread2() {
      return this.asPlugin(GlobalState.holder.getHost()).getServer().isPrimaryThread();
   }

   /**
    * Uses the same exact-name lookup as getPluginByName, just reduced to a boolean.
    */
   public final boolean isPluginLoaded(String name) {
      return this.asPlugin(GlobalState.holder.getHost()).getServer().getPluginManager().getPlugin(name) != null;
   }

   public final void registerOutgoingChannel(String channel) {
      this.asPlugin(GlobalState.holder.getHost()).getServer().getMessenger().registerOutgoingPluginChannel(this.asPlugin(GlobalState.holder.getHost()), channel);
   }

   /**
    * Both lookups have to succeed for a true result. The first looks for a method taking a UUID,
    * the second for a method with no parameters. Any exception, such as a missing class or method,
    * gives false instead of propagating.
    */
   public final boolean hasReflectionSupport() {
      try {
         Class.forName(decryptString(24867, 15762)).getMethod(decryptString(24866, 6432), UUID.class);
         Class.forName(decryptString(24870, 30716)).getMethod(decryptString(24868, 4940));
         return true;
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * Only chat and command-preprocess events are accepted. For the command event Bukkit's message
    * includes the leading slash, which cancelEvent adds back when it rewrites one.
    */
   public final String getChatMessage(Object event) {
      if (event instanceof AsyncPlayerChatEvent) {
         return ((AsyncPlayerChatEvent)event).getMessage();
      } else if (event instanceof PlayerCommandPreprocessEvent) {
         return ((PlayerCommandPreprocessEvent)event).getMessage();
      } else {
         // failUnexpectedType always throws an AssertionError; the following throw null only ends
         // the branch for the compiler.
         this.failUnexpectedType(event);
         throw null;
      }
   }

   /**
    * Pre-login events are refused with Result.valueOf(kickResultType), which throws
    * IllegalArgumentException for a name that is no enum constant; the cancelled flag is not used
    * there. Other Cancellable events get setCancelled(cancelled) and, for chat or command events,
    * a replacement message. Any other event type ends in an AssertionError.
    */
   public final void cancelEvent(Object event, CharSequence kickMessage, String filteredMessage, boolean cancelled, String kickResultType) {
      if (event instanceof AsyncPlayerPreLoginEvent) {
         ((AsyncPlayerPreLoginEvent)event).disallow(AsyncPlayerPreLoginEvent.Result.valueOf(kickResultType), kickMessage.toString());
      } else if (event instanceof Cancellable) {
         ((Cancellable)event).setCancelled(cancelled);
         // Emptying the recipient set means nobody receives the message even if a later listener
         // uncancels the event.
         if (event instanceof AsyncPlayerChatEvent) {
            try {
               ((AsyncPlayerChatEvent)event).getRecipients().clear();
            } catch (UnsupportedOperationException ignored) {
               // the recipient set may be unmodifiable
            }

            ((AsyncPlayerChatEvent)event).setMessage(filteredMessage);
         } else if (event instanceof PlayerCommandPreprocessEvent) {
            ((PlayerCommandPreprocessEvent)event).setMessage('/' + filteredMessage);
         }
      } else {
         // Same pattern as in getChatMessage: the helper throws, so throw null is never reached.
         this.failUnexpectedType(event);
         throw null;
      }
   }

   /**
    * Each mask bit swaps in a default for one argument: 2 gives an empty kick message, 4 a stored
    * filtered message, 8 cancelled = true and 16 a stored result name. The event has no default.
    * Example: mask 6 replaces kickMessage and filteredMessage and passes cancelled and
    * kickResultType through unchanged.
    */
   public static final void cancelEvent$default(BukkitHelper helper, Object event, CharSequence kickMessage, String filteredMessage, boolean cancelled, String kickResultType, int mask, Object marker) {
      if ((mask & 2) != 0) {
         kickMessage = "";
      }

      if ((mask & 4) != 0) {
         filteredMessage = decryptString(24871, -19886);
      }

      if ((mask & 8) != 0) {
         cancelled = true;
      }

      if ((mask & 16) != 0) {
         kickResultType = decryptString(24869, 1040);
      }

      helper.cancelEvent(event, kickMessage, filteredMessage, cancelled, kickResultType);
   }

   public static final boolean access$isEnabled$cp() {
      return enabled;
   }

   public static final void access$setEnabled$cp(boolean value) {
      enabled = value;
   }

   /**
    * Simply the negation of the enabled flag.
    */
   public static final boolean access$isDisabled$cp() {
      return !access$isEnabled$cp();
   }

   /**
    * Reports the runtime class name of the unexpected value. A null value raises
    * NullPointerException from getClass instead.
    */
   private final Void failUnexpectedType(Object value) {
      throw new AssertionError((Object)value.getClass().getName());
   }

   private BukkitHelper() {
   }

   // Decodes and caches the string at the index derived from the first argument.
   private static final String decryptString(int id, int key) {
      // The id is XORed with 0x6127 and kept to 16 bits. Example: 24867 is 0x6123, and 0x6123 ^
      // 0x6127 = 4. The ids used in this class map to slots 0 through 5.
      int index = (id ^ 0x6127) & 0xffff;
      if (decodedStrings[index] == null) {
         char[] chars = encodedStrings[index].toCharArray();
         // The seed comes from the low byte of the first stored character, passed through the
         // substitution table. It is read before the loop overwrites that character.
         int seed = substitution(chars[0] & 0xff);
         // The low byte of key minus the seed, wrapped into 0..255. Example: key 15762 is 0x3D92,
         // so the low byte is 146 and the high byte is 61, each then reduced by the seed modulo
         // 256.
         int evenKey = (key & 0xff) - seed;
         if (evenKey < 0) {
            evenKey += 256;
         }

         // The key is masked to 16 bits before the shift, so negative keys work too. Example:
         // -19886 & 0xffff = 45650 = 0xB252, giving a high byte of 178 and a low byte of 82.
         int oddKey = ((key & 0xffff) >>> 8) - seed;
         if (oddKey < 0) {
            oddKey += 256;
         }

         // Even and odd positions use separate keys. After each XOR, that key is rotated right by
         // 3 within a byte and mixed with the character just decoded, so each key depends on all
         // earlier output and the characters must be processed in order.
         for(int i = 0; i < chars.length; ++i) {
            if (i % 2 == 0) {
               chars[i] = (char)(chars[i] ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
            } else {
               chars[i] = (char)(chars[i] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
            }
         }

         // Interning means repeated calls, and equal strings elsewhere, share one String object.
         decodedStrings[index] = new String(chars).intern();
      }

      return decodedStrings[index];
   }

   /**
    * Maps a byte value in 0..255 to another byte. The caller masks its argument to 0..255, and 255
    * falls through to the default case.
    */
   private static int substitution(int value) {
      switch (value) {
         case 0: return 83;
         case 1: return 96;
         case 2: return 86;
         case 3: return 1;
         case 4: return 159;
         case 5: return 171;
         case 6: return 65;
         case 7: return 212;
         case 8: return 32;
         case 9: return 168;
         case 10: return 22;
         case 11: return 132;
         case 12: return 124;
         case 13: return 55;
         case 14: return 177;
         case 15: return 99;
         case 16: return 189;
         case 17: return 190;
         case 18: return 34;
         case 19: return 249;
         case 20: return 35;
         case 21: return 74;
         case 22: return 61;
         case 23: return 41;
         case 24: return 206;
         case 25: return 53;
         case 26: return 216;
         case 27: return 156;
         case 28: return 192;
         case 29: return 129;
         case 30: return 175;
         case 31: return 199;
         case 32: return 251;
         case 33: return 87;
         case 34: return 38;
         case 35: return 18;
         case 36: return 143;
         case 37: return 33;
         case 38: return 95;
         case 39: return 39;
         case 40: return 163;
         case 41: return 98;
         case 42: return 130;
         case 43: return 200;
         case 44: return 133;
         case 45: return 66;
         case 46: return 114;
         case 47: return 24;
         case 48: return 93;
         case 49: return 191;
         case 50: return 47;
         case 51: return 248;
         case 52: return 97;
         case 53: return 178;
         case 54: return 21;
         case 55: return 229;
         case 56: return 94;
         case 57: return 245;
         case 58: return 135;
         case 59: return 62;
         case 60: return 7;
         case 61: return 11;
         case 62: return 170;
         case 63: return 228;
         case 64: return 160;
         case 65: return 254;
         case 66: return 158;
         case 67: return 58;
         case 68: return 196;
         case 69: return 155;
         case 70: return 36;
         case 71: return 184;
         case 72: return 2;
         case 73: return 108;
         case 74: return 20;
         case 75: return 13;
         case 76: return 8;
         case 77: return 141;
         case 78: return 162;
         case 79: return 125;
         case 80: return 105;
         case 81: return 240;
         case 82: return 173;
         case 83: return 202;
         case 84: return 51;
         case 85: return 112;
         case 86: return 188;
         case 87: return 116;
         case 88: return 182;
         case 89: return 126;
         case 90: return 23;
         case 91: return 157;
         case 92: return 78;
         case 93: return 102;
         case 94: return 88;
         case 95: return 194;
         case 96: return 165;
         case 97: return 82;
         case 98: return 152;
         case 99: return 104;
         case 100: return 29;
         case 101: return 46;
         case 102: return 14;
         case 103: return 15;
         case 104: return 103;
         case 105: return 187;
         case 106: return 134;
         case 107: return 119;
         case 108: return 30;
         case 109: return 233;
         case 110: return 110;
         case 111: return 210;
         case 112: return 145;
         case 113: return 121;
         case 114: return 90;
         case 115: return 138;
         case 116: return 12;
         case 117: return 246;
         case 118: return 211;
         case 119: return 52;
         case 120: return 122;
         case 121: return 214;
         case 122: return 75;
         case 123: return 113;
         case 124: return 180;
         case 125: return 243;
         case 126: return 50;
         case 127: return 111;
         case 128: return 224;
         case 129: return 250;
         case 130: return 44;
         case 131: return 198;
         case 132: return 115;
         case 133: return 149;
         case 134: return 16;
         case 135: return 140;
         case 136: return 166;
         case 137: return 40;
         case 138: return 71;
         case 139: return 56;
         case 140: return 174;
         case 141: return 26;
         case 142: return 231;
         case 143: return 68;
         case 144: return 118;
         case 145: return 169;
         case 146: return 59;
         case 147: return 81;
         case 148: return 142;
         case 149: return 49;
         case 150: return 223;
         case 151: return 91;
         case 152: return 123;
         case 153: return 0;
         case 154: return 164;
         case 155: return 241;
         case 156: return 201;
         case 157: return 186;
         case 158: return 42;
         case 159: return 253;
         case 160: return 57;
         case 161: return 73;
         case 162: return 179;
         case 163: return 127;
         case 164: return 139;
         case 165: return 242;
         case 166: return 4;
         case 167: return 147;
         case 168: return 227;
         case 169: return 244;
         case 170: return 70;
         case 171: return 148;
         case 172: return 181;
         case 173: return 80;
         case 174: return 79;
         case 175: return 17;
         case 176: return 255;
         case 177: return 203;
         case 178: return 252;
         case 179: return 3;
         case 180: return 195;
         case 181: return 183;
         case 182: return 235;
         case 183: return 172;
         case 184: return 137;
         case 185: return 208;
         case 186: return 37;
         case 187: return 230;
         case 188: return 101;
         case 189: return 77;
         case 190: return 193;
         case 191: return 48;
         case 192: return 151;
         case 193: return 185;
         case 194: return 150;
         case 195: return 236;
         case 196: return 154;
         case 197: return 63;
         case 198: return 54;
         case 199: return 9;
         case 200: return 72;
         case 201: return 161;
         case 202: return 109;
         case 203: return 207;
         case 204: return 120;
         case 205: return 247;
         case 206: return 205;
         case 207: return 117;
         case 208: return 106;
         case 209: return 215;
         case 210: return 84;
         case 211: return 76;
         case 212: return 238;
         case 213: return 64;
         case 214: return 225;
         case 215: return 218;
         case 216: return 144;
         case 217: return 222;
         case 218: return 213;
         case 219: return 234;
         case 220: return 31;
         case 221: return 204;
         case 222: return 232;
         case 223: return 107;
         case 224: return 92;
         case 225: return 10;
         case 226: return 167;
         case 227: return 128;
         case 228: return 67;
         case 229: return 153;
         case 230: return 60;
         case 231: return 220;
         case 232: return 239;
         case 233: return 28;
         case 234: return 176;
         case 235: return 6;
         case 236: return 89;
         case 237: return 226;
         case 238: return 45;
         case 239: return 221;
         case 240: return 219;
         case 241: return 131;
         case 242: return 19;
         case 243: return 85;
         case 244: return 237;
         case 245: return 27;
         case 246: return 69;
         case 247: return 217;
         case 248: return 25;
         case 249: return 5;
         case 250: return 209;
         case 251: return 146;
         case 252: return 197;
         case 253: return 43;
         case 254: return 100;
         default: return 136;
      }
   }

   /**
    * The mask repeats every seven positions, so positions 0 and 7 both give 10.
    */
   private static int segmentMask(int position) {
      switch (position % 7) {
         case 0: return 10;
         case 1: return 3;
         case 2: return 100;
         case 3: return 4;
         case 4: return 26;
         case 5: return 57;
         default: return 67;
      }
   }

   // Splits a blob into segments (each later segment is prefixed by its length char),
   // unmasks every segment and stores it in out starting at count; returns the new count.
   private static int decodeBlob(String blob, int firstLength, int key, String[] out, int count) {
      // Segment lengths after the first are read from the character that follows each segment. pos
      // starts at -1 so the first ++pos lands on 0, and later ones step over that length
      // character. Example: with firstLength 3, characters 0 to 2 form the first segment,
      // character 3 holds the next length, and the next segment starts at 4.
      int end = blob.length();
      int length = firstLength;
      int pos = -1;

      while(true) {
         ++pos;
         char[] chars = blob.substring(pos, pos + length).toCharArray();
         int i = 0;

         // The do-while touches chars[0] before checking the length, so a zero-length segment
         // throws ArrayIndexOutOfBoundsException. Each character is XORed with key ^
         // segmentMask(i), and i restarts at 0 in every segment.
         do {
            chars[i] = (char)(chars[i] ^ (key ^ segmentMask(i)));
         } while(++i < chars.length);

         // out must have room for every segment; a seventh write into the six-slot array would
         // throw.
         out[count++] = new String(chars).intern();
         pos += length;
         // Decoding stops once pos reaches or passes the end of the blob, and the number of filled
         // slots is returned.
         if (pos >= end) {
            return count;
         }

         length = blob.charAt(pos);
      }
   }

   static {
      // Enables the flag first, then builds the tables, and only after that creates the instance,
      // so the string tables exist before any instance method can run.
      access$setEnabled$cp(true);
      String[] strings = new String[6];
      int count = decodeBlob("", 29, 91, strings, 0);
      // Continues filling at the count the first call returned, so both blobs land in one six-slot
      // table in order.
      decodeBlob("", 17, 96, strings, count);
      encodedStrings = strings;
      // Starts all null, so every string is decoded on its first decryptString call.
      decodedStrings = new String[6];
      instance = new BukkitHelper();
   }
}
