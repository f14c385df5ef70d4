package welsara;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class BanListNotifier {
   private final transient PluginHost host;
   private static transient boolean initialized;
   private static final transient String[] encoded;
   private static final transient String[] cache;
   protected static transient String defaultText = "";
   protected static transient String defaultLabel = "";
   protected static transient String defaultPrefix = "";

   // Decodes entry (id) of the string table with the given seed and caches the result.
   private static final String decrypt(int id, int seed) {
      int index = (id ^ 0xfffff611) & 0xffff;
      if (cache[index] == null) {
         char[] chars = encoded[index].toCharArray();
         int base;
         switch (chars[0] & 255) {
            case 0:
               base = 173;
               break;
            case 1:
               base = 18;
               break;
            case 2:
               base = 109;
               break;
            case 3:
               base = 191;
               break;
            case 4:
               base = 135;
               break;
            case 5:
               base = 255;
               break;
            case 6:
               base = 231;
               break;
            case 7:
               base = 222;
               break;
            case 8:
               base = 202;
               break;
            case 9:
               base = 98;
               break;
            case 10:
               base = 52;
               break;
            case 11:
               base = 115;
               break;
            case 12:
               base = 228;
               break;
            case 13:
               base = 90;
               break;
            case 14:
               base = 235;
               break;
            case 15:
               base = 5;
               break;
            case 16:
               base = 153;
               break;
            case 17:
               base = 158;
               break;
            case 18:
               base = 201;
               break;
            case 19:
               base = 40;
               break;
            case 20:
               base = 99;
               break;
            case 21:
               base = 3;
               break;
            case 22:
               base = 210;
               break;
            case 23:
               base = 102;
               break;
            case 24:
               base = 41;
               break;
            case 25:
               base = 241;
               break;
            case 26:
               base = 146;
               break;
            case 27:
               base = 118;
               break;
            case 28:
               base = 211;
               break;
            case 29:
               base = 53;
               break;
            case 30:
               base = 124;
               break;
            case 31:
               base = 168;
               break;
            case 32:
               base = 148;
               break;
            case 33:
               base = 254;
               break;
            case 34:
               base = 154;
               break;
            case 35:
               base = 162;
               break;
            case 36:
               base = 36;
               break;
            case 37:
               base = 77;
               break;
            case 38:
               base = 55;
               break;
            case 39:
               base = 227;
               break;
            case 40:
               base = 63;
               break;
            case 41:
               base = 33;
               break;
            case 42:
               base = 213;
               break;
            case 43:
               base = 32;
               break;
            case 44:
               base = 145;
               break;
            case 45:
               base = 87;
               break;
            case 46:
               base = 216;
               break;
            case 47:
               base = 30;
               break;
            case 48:
               base = 15;
               break;
            case 49:
               base = 129;
               break;
            case 50:
               base = 119;
               break;
            case 51:
               base = 248;
               break;
            case 52:
               base = 70;
               break;
            case 53:
               base = 203;
               break;
            case 54:
               base = 246;
               break;
            case 55:
               base = 152;
               break;
            case 56:
               base = 155;
               break;
            case 57:
               base = 217;
               break;
            case 58:
               base = 253;
               break;
            case 59:
               base = 23;
               break;
            case 60:
               base = 103;
               break;
            case 61:
               base = 150;
               break;
            case 62:
               base = 28;
               break;
            case 63:
               base = 160;
               break;
            case 64:
               base = 65;
               break;
            case 65:
               base = 165;
               break;
            case 66:
               base = 24;
               break;
            case 67:
               base = 229;
               break;
            case 68:
               base = 42;
               break;
            case 69:
               base = 67;
               break;
            case 70:
               base = 49;
               break;
            case 71:
               base = 171;
               break;
            case 72:
               base = 180;
               break;
            case 73:
               base = 159;
               break;
            case 74:
               base = 62;
               break;
            case 75:
               base = 167;
               break;
            case 76:
               base = 223;
               break;
            case 77:
               base = 16;
               break;
            case 78:
               base = 244;
               break;
            case 79:
               base = 121;
               break;
            case 80:
               base = 237;
               break;
            case 81:
               base = 123;
               break;
            case 82:
               base = 132;
               break;
            case 83:
               base = 127;
               break;
            case 84:
               base = 12;
               break;
            case 85:
               base = 174;
               break;
            case 86:
               base = 219;
               break;
            case 87:
               base = 225;
               break;
            case 88:
               base = 92;
               break;
            case 89:
               base = 192;
               break;
            case 90:
               base = 206;
               break;
            case 91:
               base = 243;
               break;
            case 92:
               base = 249;
               break;
            case 93:
               base = 194;
               break;
            case 94:
               base = 106;
               break;
            case 95:
               base = 190;
               break;
            case 96:
               base = 226;
               break;
            case 97:
               base = 236;
               break;
            case 98:
               base = 38;
               break;
            case 99:
               base = 1;
               break;
            case 100:
               base = 205;
               break;
            case 101:
               base = 22;
               break;
            case 102:
               base = 83;
               break;
            case 103:
               base = 35;
               break;
            case 104:
               base = 125;
               break;
            case 105:
               base = 166;
               break;
            case 106:
               base = 75;
               break;
            case 107:
               base = 110;
               break;
            case 108:
               base = 113;
               break;
            case 109:
               base = 238;
               break;
            case 110:
               base = 138;
               break;
            case 111:
               base = 144;
               break;
            case 112:
               base = 198;
               break;
            case 113:
               base = 86;
               break;
            case 114:
               base = 193;
               break;
            case 115:
               base = 250;
               break;
            case 116:
               base = 21;
               break;
            case 117:
               base = 214;
               break;
            case 118:
               base = 69;
               break;
            case 119:
               base = 240;
               break;
            case 120:
               base = 239;
               break;
            case 121:
               base = 97;
               break;
            case 122:
               base = 233;
               break;
            case 123:
               base = 224;
               break;
            case 124:
               base = 151;
               break;
            case 125:
               base = 252;
               break;
            case 126:
               base = 29;
               break;
            case 127:
               base = 183;
               break;
            case 128:
               base = 234;
               break;
            case 129:
               base = 50;
               break;
            case 130:
               base = 25;
               break;
            case 131:
               base = 157;
               break;
            case 132:
               base = 57;
               break;
            case 133:
               base = 179;
               break;
            case 134:
               base = 204;
               break;
            case 135:
               base = 72;
               break;
            case 136:
               base = 58;
               break;
            case 137:
               base = 184;
               break;
            case 138:
               base = 176;
               break;
            case 139:
               base = 215;
               break;
            case 140:
               base = 17;
               break;
            case 141:
               base = 221;
               break;
            case 142:
               base = 199;
               break;
            case 143:
               base = 31;
               break;
            case 144:
               base = 8;
               break;
            case 145:
               base = 81;
               break;
            case 146:
               base = 93;
               break;
            case 147:
               base = 91;
               break;
            case 148:
               base = 175;
               break;
            case 149:
               base = 88;
               break;
            case 150:
               base = 6;
               break;
            case 151:
               base = 196;
               break;
            case 152:
               base = 209;
               break;
            case 153:
               base = 161;
               break;
            case 154:
               base = 122;
               break;
            case 155:
               base = 47;
               break;
            case 156:
               base = 245;
               break;
            case 157:
               base = 200;
               break;
            case 158:
               base = 128;
               break;
            case 159:
               base = 100;
               break;
            case 160:
               base = 169;
               break;
            case 161:
               base = 11;
               break;
            case 162:
               base = 51;
               break;
            case 163:
               base = 105;
               break;
            case 164:
               base = 45;
               break;
            case 165:
               base = 185;
               break;
            case 166:
               base = 66;
               break;
            case 167:
               base = 95;
               break;
            case 168:
               base = 164;
               break;
            case 169:
               base = 0;
               break;
            case 170:
               base = 182;
               break;
            case 171:
               base = 43;
               break;
            case 172:
               base = 94;
               break;
            case 173:
               base = 34;
               break;
            case 174:
               base = 74;
               break;
            case 175:
               base = 134;
               break;
            case 176:
               base = 140;
               break;
            case 177:
               base = 104;
               break;
            case 178:
               base = 247;
               break;
            case 179:
               base = 111;
               break;
            case 180:
               base = 71;
               break;
            case 181:
               base = 4;
               break;
            case 182:
               base = 59;
               break;
            case 183:
               base = 178;
               break;
            case 184:
               base = 126;
               break;
            case 185:
               base = 48;
               break;
            case 186:
               base = 19;
               break;
            case 187:
               base = 207;
               break;
            case 188:
               base = 68;
               break;
            case 189:
               base = 39;
               break;
            case 190:
               base = 130;
               break;
            case 191:
               base = 251;
               break;
            case 192:
               base = 186;
               break;
            case 193:
               base = 133;
               break;
            case 194:
               base = 218;
               break;
            case 195:
               base = 220;
               break;
            case 196:
               base = 84;
               break;
            case 197:
               base = 101;
               break;
            case 198:
               base = 141;
               break;
            case 199:
               base = 208;
               break;
            case 200:
               base = 136;
               break;
            case 201:
               base = 188;
               break;
            case 202:
               base = 14;
               break;
            case 203:
               base = 78;
               break;
            case 204:
               base = 37;
               break;
            case 205:
               base = 232;
               break;
            case 206:
               base = 149;
               break;
            case 207:
               base = 170;
               break;
            case 208:
               base = 116;
               break;
            case 209:
               base = 56;
               break;
            case 210:
               base = 187;
               break;
            case 211:
               base = 120;
               break;
            case 212:
               base = 181;
               break;
            case 213:
               base = 242;
               break;
            case 214:
               base = 64;
               break;
            case 215:
               base = 13;
               break;
            case 216:
               base = 143;
               break;
            case 217:
               base = 142;
               break;
            case 218:
               base = 212;
               break;
            case 219:
               base = 112;
               break;
            case 220:
               base = 54;
               break;
            case 221:
               base = 79;
               break;
            case 222:
               base = 137;
               break;
            case 223:
               base = 139;
               break;
            case 224:
               base = 20;
               break;
            case 225:
               base = 96;
               break;
            case 226:
               base = 2;
               break;
            case 227:
               base = 177;
               break;
            case 228:
               base = 46;
               break;
            case 229:
               base = 108;
               break;
            case 230:
               base = 9;
               break;
            case 231:
               base = 195;
               break;
            case 232:
               base = 60;
               break;
            case 233:
               base = 163;
               break;
            case 234:
               base = 82;
               break;
            case 235:
               base = 10;
               break;
            case 236:
               base = 189;
               break;
            case 237:
               base = 131;
               break;
            case 238:
               base = 73;
               break;
            case 239:
               base = 230;
               break;
            case 240:
               base = 61;
               break;
            case 241:
               base = 44;
               break;
            case 242:
               base = 80;
               break;
            case 243:
               base = 117;
               break;
            case 244:
               base = 85;
               break;
            case 245:
               base = 76;
               break;
            case 246:
               base = 27;
               break;
            case 247:
               base = 7;
               break;
            case 248:
               base = 89;
               break;
            case 249:
               base = 147;
               break;
            case 250:
               base = 107;
               break;
            case 251:
               base = 114;
               break;
            case 252:
               base = 156;
               break;
            case 253:
               base = 197;
               break;
            case 254:
               base = 26;
               break;
            default:
               base = 172;
         }

         int evenKey = (seed & 255) - base;
         if (evenKey < 0) {
            evenKey += 256;
         }

         int oddKey = ((seed & 0xffff) >>> 8) - base;
         if (oddKey < 0) {
            oddKey += 256;
         }

         // even and odd positions use separate rolling keys fed by the decoded characters
         for (int position = 0; position < chars.length; position++) {
            if (position % 2 == 0) {
               chars[position] = (char) (chars[position] ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 255;
            } else {
               chars[position] = (char) (chars[position] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 255;
            }
         }

         cache[index] = (new String(chars)).intern();
      }

      return cache[index];
   }

   public BanListNotifier(PluginHost host) {
      super();
      this.host = host;
   }

   private static final CheckedError passThrough(CheckedError error) {
      return error;
   }

   public final void sendEntries(BaseCommand command, Record target, String[] args, CharSequence header, CommandContext context, List entries) {
      boolean uninitialized = isUninitialized();
      ConfigAccess config = (ConfigAccess) this.host.getService(ConfigAccess.class);
      DriverRegistry registry = (DriverRegistry) this.host.getService(DriverRegistry.class);
      Integer parsed = null;

      try {
         if (!uninitialized) {
            String arg = (String) ArrayFunctions.getOrNull(args, 1);
            if (arg != null) {
               parsed = StringFunctionsKt.toIntOrNull(arg);
            }
         }
      } catch (CheckedError error) {
         ErrorHook.handle();
         throw passThrough(error);
      }

      int limit;
      if (parsed != null) {
         limit = parsed;
      } else {
         limit = config.getConfig().getDefaultLimit();
      }

      int shown = Math.min(limit, entries.size());
      command.sendMessage((CharSequence) TextJoiner.replace((CharSequence) TextJoiner.replace(TextJoiner.applyRecord(header, target), (CharSequence) decrypt(-2540, 32595), Integer.valueOf(shown)), (CharSequence) decrypt(-2537, 15595), Integer.valueOf(entries.size())));
      long now = context.now();
      Map<String, Record> records = new HashMap<>();
      int index = 0;

      while (index < shown) {
         BanEntry entry = (BanEntry) entries.get(index);
         String uuid = entry.uuid;

         process: {
            boolean invalid;
            boolean ipBan;
            try {
               if (uninitialized) {
                  invalid = false;
                  ipBan = StringFunctionsKt.startsWith(uuid, "", false, 2, null);
               } else {
                  invalid = uuid == null || StringFunctionsKt.startsWith(uuid, "", false, 2, null);
                  ipBan = !invalid && entry.ipBan;
               }
            } catch (CheckedError error) {
               ErrorHook.handle();
               throw passThrough(error);
            }

            if (invalid) {
               boolean logging;
               try {
                  logging = config.isLevelEnabled(100);
               } catch (CheckedError error) {
                  ErrorHook.handle();
                  throw passThrough(error);
               }

               if (logging) {
                  config.debug((Object) (decrypt(-2539, -23239) + entry));
               }
               break process;
            }

            CharSequence line;
            if (ipBan && uninitialized) {
               line = uuid;
            } else {
               if (ipBan) {
                  // IP bans of other players are hidden unless their address passes the check
                  boolean hidden = false;
                  try {
                     if (!Equality.areEqual(uuid, target.getUuid())) {
                        String ip = entry.ip;
                        hidden = ip != null && StringFunctionsKt.startsWith(ip, "", false, 2, null);
                     }
                  } catch (CheckedError error) {
                     ErrorHook.handle();
                     throw passThrough(error);
                  }

                  if (hidden) {
                     break process;
                  }
               }

               line = Message.entryFormat(entry.type);
            }

            Record record = null;
            try {
               if (!uninitialized) {
                  record = records.get(uuid);
               }
            } catch (CheckedError error) {
               ErrorHook.handle();
               throw passThrough(error);
            }

            if (record == null) {
               record = context.findRecord(uuid);
            }

            if (record == null) {
               boolean logging;
               try {
                  logging = !uninitialized && config.isLevelEnabled(100);
               } catch (CheckedError error) {
                  ErrorHook.handle();
                  throw passThrough(error);
               }

               if (logging) {
                  config.debug((Object) (decrypt(-2542, -16559) + entry));
               }

               if (!uninitialized) {
                  break process;
               }
            }

            boolean active;
            try {
               active = records.containsKey(uuid);
               if (!uninitialized && !active) {
                  records.put(uuid, record);
               }
            } catch (CheckedError error) {
               ErrorHook.handle();
               throw passThrough(error);
            }

            if (!uninitialized) {
               active = false;
            }

            boolean current;
            try {
               current = !uninitialized && entry.isActive(uuid, entry.ip, now);
            } catch (CheckedError error) {
               ErrorHook.handle();
               throw passThrough(error);
            }

            if (current) {
               active = true;
               CharSequence suffix;
               try {
                  suffix = (CharSequence) (entry.isPermanent() ? Message.PERMANENT_SUFFIX : Message.ACTIVE_SUFFIX);
               } catch (CheckedError error) {
                  ErrorHook.handle();
                  throw passThrough(error);
               }

               line = line.toString() + String.valueOf(suffix);
            }

            String removedBy = entry.removedByName;
            CharSequence expiredBase = line;
            boolean expired;
            try {
               CharSequence marker = decrypt(-2543, 32757);
               if (uninitialized) {
                  expiredBase = marker;
                  expired = true;
               } else {
                  expired = Equality.areEqual(marker, removedBy) || !active && entry.isExpired(now);
               }
            } catch (CheckedError error) {
               ErrorHook.handle();
               throw passThrough(error);
            }

            if (expired) {
               line = expiredBase.toString() + String.valueOf((CharSequence) Message.EXPIRED_SUFFIX);
            }

            CharSequence formatted = TextJoiner.applyRecord(TextJoiner.applyEntry(line, entry), record);
            CharSequence output;
            if (uninitialized) {
               output = removedBy;
            } else {
               boolean hasRemover;
               try {
                  hasRemover = removedBy != null && !StringFunctionsKt.isBlank((CharSequence) removedBy)
                        && !StringFunctionsKt.startsWith(removedBy, "", false, 2, null);
               } catch (CheckedError error) {
                  ErrorHook.handle();
                  throw passThrough(error);
               }

               if (hasRemover) {
                  String remover = registry.getRemoverName(context, entry);
                  CharSequence template = null;
                  if (remover != null) {
                     try {
                        if (entry.type == PunishmentType.BAN) {
                           template = (CharSequence) Message.UNBANNED_BY;
                        } else if (entry.type == PunishmentType.MUTE) {
                           template = (CharSequence) Message.UNMUTED_BY;
                        }
                     } catch (CheckedError error) {
                        ErrorHook.handle();
                        throw passThrough(error);
                     }
                  }

                  if (template != null) {
                     CharSequence removal = (CharSequence) Placeholders.replace((CharSequence) Placeholders.replace(template,
                           new CharSequence[]{(CharSequence) decrypt(-2541, 25940), (CharSequence) remover}),
                           new CharSequence[]{(CharSequence) decrypt(-2544, -26060), (CharSequence) remover});
                     command.sendMessage(TextJoiner.applyRecord(TextJoiner.applyEntry(removal, entry), record));
                  }
               }

               // the formatted line already has the entry and record placeholders filled
               output = formatted;
            }

            command.sendMessage(output);
         }

         ++index;
         if (uninitialized) {
            break;
         }
      }
   }

   public static final void setInitialized(boolean value) {
      initialized = value;
   }

   public static final boolean isInitialized() {
      return initialized;
   }

   public static final boolean isUninitialized() {
      boolean value = isInitialized();

      try {
         if (!value) {
            return true;
         }
         return false;
      } catch (CheckedError error) {
         throw passThrough(error);
      }
   }

   static {
      while (!BanListNotifier.class.getName().equals("welsara.BanListNotifier")) {
      }

      String[] decoded = new String[7];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '\b';
      setInitialized(true);
      int position = -1;
      int key = 119;
      int stage = -1;

      // Each chunk is prefixed by its length; the first data block is decoded with key 119, the second with key 55.
      while (true) {
         ++position;
         char[] chars = data.substring(position, position + chunkLength).toCharArray();
         int charIndex = 0;

         do {
            int mask;
            switch (charIndex % 7) {
               case 0:
                  mask = 90;
                  break;
               case 1:
                  mask = 78;
                  break;
               case 2:
                  mask = 44;
                  break;
               case 3:
                  mask = 35;
                  break;
               case 4:
                  mask = 31;
                  break;
               case 5:
                  mask = 110;
                  break;
               default:
                  mask = 29;
            }

            chars[charIndex] = (char) (chars[charIndex] ^ (key ^ mask));
            ++charIndex;
         } while (charIndex < chars.length);

         String value = (new String(chars)).intern();
         decoded[count++] = value;
         position += chunkLength;
         if (position < dataLength) {
            chunkLength = data.charAt(position);
            if (stage != 0) {
               continue;
            }
         } else if (stage == 0) {
            break;
         } else {
            data = "";
            dataLength = "".length();
            chunkLength = '\u0005';
            position = -1;
         }

         key = 55;
         stage = 0;
      }

      encoded = decoded;
      cache = new String[7];

      while (!BanListNotifier.class.getSimpleName().endsWith("")) {
      }
   }
}
