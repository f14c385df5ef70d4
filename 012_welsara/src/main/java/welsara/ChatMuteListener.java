package welsara;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import net.md_5.bungee.api.connection.Connection;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.event.EventHandler;

public final class ChatMuteListener implements EventListener {
   private final transient ConfigAccess settings;
   private final transient DriverRegistry muteStore;
   private final transient PluginHost host;
   private static final transient String[] encodedStrings;
   private static final transient String[] decodedStrings;

   protected static transient String scratchA = "";
   protected static transient String scratchB = "";
   protected static transient String scratchC = "";

   @EventHandler(
      priority = -68
   )
   public final void onChat(ChatEvent event) {
      String[] arrayFromTable2 = StringTable.getTable();

      try {
         if (arrayFromTable2 == null && event.isCancelled()) {
            return;
         }

         Connection sender = event.getSender();
         ProxiedPlayer player;
         if (sender instanceof ProxiedPlayer) {
            player = (ProxiedPlayer)sender;
         } else {
            player = null;
         }

         ProxiedPlayer mutedPlayer = player;
         if (player == null) {
            return;
         }

         DriverRegistry registry = this.muteStore;
         String message = event.getMessage();
         boolean hasPermission = registry.muteEnabled;
         if (arrayFromTable2 == null) {
            // either bypass permission lifts the chat restriction
            hasPermission = hasPermission && !mutedPlayer.hasPermission(decrypt(16629, 8656)) && !mutedPlayer.hasPermission(decrypt(16628, 23977));
         }

         boolean hasLocal = hasPermission;

         if (hasLocal) {
            Character firstChar = StringsKt.getOrNull((CharSequence)message, 0);
            if (firstChar == null || firstChar != '/') {
               sendMuteNotice$default(this, event, mutedPlayer, (PunishmentType)null, 4, (Object)null);
               if (arrayFromTable2 == null) {
                  return;
               }
            }

            String command = (String)StringsKt.split$default((CharSequence)message, new String[]{" "}, false, 0, 6, (Object)null).get(0);
            PlayerConfig config = this.settings.getConfig();
            String lowered = message.toLowerCase();
            boolean excluded = StringsKt.a((CharSequence)lowered, (CharSequence)decrypt(16630, 7285), false, 2, (Object)null);
            if (arrayFromTable2 == null) {
               if (excluded) {
                  lowered = (new RegexPattern2(decrypt(16626, 14755))).replace((CharSequence)lowered, "");
               }

               excluded = StringsKt.a((CharSequence)command, (CharSequence)"", false, 2, (Object)null);
            }

            if (excluded && arrayFromTable2 == null) {
               excluded = config.isEnabled();
            }

            if (excluded) {
               lowered = (new RegexPattern2(decrypt(16631, -17910))).replaceFirst2((CharSequence)lowered, "");
            }

            // exact command matches
            String[] whitelist = config.getWhitelist();
            boolean listed = false;
            if (arrayFromTable2 == null) {
               for (String entry : whitelist) {
                  if (Checks.equal((Object)entry, (Object)lowered)) {
                     listed = true;
                     break;
                  }
               }
            }

            if (!listed) {
               // command prefix matches
               String[] blacklist = config.getBlacklist();
               boolean blocked = false;
               if (arrayFromTable2 == null) {
                  for (String prefix : blacklist) {
                     if (StringsKt.b(lowered, prefix, false, 2, (Object)null)) {
                        blocked = true;
                        break;
                     }
                  }
               }

               if (!blocked) {
                  return;
               }
            }

            sendMuteNotice$default(this, event, mutedPlayer, (PunishmentType)null, 4, (Object)null);
            return;
         }

         String hostAddress = null;
         InetSocketAddress socketAddress = mutedPlayer.getAddress();
         if (socketAddress != null) {
            InetAddress inetAddress = socketAddress.getAddress();
            if (inetAddress != null) {
               hostAddress = inetAddress.getHostAddress();
               if (arrayFromTable2 != null) {
                  hostAddress = null;
               }
            }
         }

         if (arrayFromTable2 != null) {
            return;
         }

         PunishmentType activeMute = registry.findMute(mutedPlayer.getUniqueId(), hostAddress);
         if (activeMute == null) {
            return;
         }

         Character firstChar = StringsKt.getOrNull((CharSequence)message, 0);
         if (firstChar == null || firstChar != '/') {
            this.sendMuteNotice(event, mutedPlayer, activeMute);
            return;
         }

         String command = (String)StringsKt.split$default((CharSequence)message, new String[]{" "}, false, 0, 6, (Object)null).get(0);
         PlayerConfig config = this.settings.getConfig();
         if (config.isEnabled() && StringsKt.a((CharSequence)command, (CharSequence)"", false, 2, (Object)null)) {
            this.sendMuteNotice(event, mutedPlayer, activeMute);
            return;
         }

         String lowered = message.toLowerCase();
         String[] mutedCommands = config.getExcludedCommands();
         boolean blocked = false;
         for (String prefix : mutedCommands) {
            if (StringsKt.b(lowered, prefix, false, 2, (Object)null)) {
               blocked = true;
               break;
            }
         }

         if (blocked || CommandMatcher.matches(config.getCommandPatterns(), lowered)) {
            this.sendMuteNotice(event, mutedPlayer, activeMute);
         }
      } catch (CheckedError error) {
         Diagnostics.check();
         throw rethrow(error);
      }
   }

   private final void sendMuteNotice(ChatEvent event, ProxiedPlayer p, PunishmentType mute) {
      event.setCancelled(true);
      String[] arrayFromTable1 = StringTable.getTable();
      PlayerInfo pi = this.host.wrapPlayer(p);
      if (arrayFromTable1 == null && mute != null) {
         this.muteStore.handleMutedChat(pi, (CharSequence)event.getMessage(), mute);
         return;
      }

      MessageSender.INSTANCE.send(pi, (CharSequence)Messages.mutedMessage);
   }

   static final void sendMuteNotice$default(ChatMuteListener listener, ChatEvent event, ProxiedPlayer player, PunishmentType mute, int mask, Object marker) {
      if ((mask & 4) != 0) {
         mute = (PunishmentType)null;
      }

      listener.sendMuteNotice(event, player, mute);
   }

   public ChatMuteListener(PluginHost host) {
      this.host = host;
      this.settings = (ConfigAccess)this.host.getService(ConfigAccess.class);
      this.muteStore = (DriverRegistry)this.host.getService(DriverRegistry.class);
   }

   private static final CheckedError rethrow(CheckedError error) {
      return error;
   }

   private static final String decrypt(int id, int seed) {
      int st = id ^ 16630;
      st &= '\uffff';
      if (decodedStrings[st] == null) {
         char[] chars = encodedStrings[st].toCharArray();
         int base;
         switch(chars[0] & 255) {
         case 0:
            base = 192;
            break;
         case 1:
            base = 169;
            break;
         case 2:
            base = 67;
            break;
         case 3:
            base = 129;
            break;
         case 4:
            base = 237;
            break;
         case 5:
            base = 137;
            break;
         case 6:
            base = 21;
            break;
         case 7:
            base = 28;
            break;
         case 8:
            base = 131;
            break;
         case 9:
            base = 221;
            break;
         case 10:
            base = 159;
            break;
         case 11:
            base = 194;
            break;
         case 12:
            base = 153;
            break;
         case 13:
            base = 27;
            break;
         case 14:
            base = 217;
            break;
         case 15:
            base = 228;
            break;
         case 16:
            base = 74;
            break;
         case 17:
            base = 143;
            break;
         case 18:
            base = 135;
            break;
         case 19:
            base = 29;
            break;
         case 20:
            base = 10;
            break;
         case 21:
            base = 160;
            break;
         case 22:
            base = 180;
            break;
         case 23:
            base = 245;
            break;
         case 24:
            base = 38;
            break;
         case 25:
            base = 20;
            break;
         case 26:
            base = 83;
            break;
         case 27:
            base = 58;
            break;
         case 28:
            base = 60;
            break;
         case 29:
            base = 240;
            break;
         case 30:
            base = 201;
            break;
         case 31:
            base = 246;
            break;
         case 32:
            base = 88;
            break;
         case 33:
            base = 3;
            break;
         case 34:
            base = 236;
            break;
         case 35:
            base = 59;
            break;
         case 36:
            base = 89;
            break;
         case 37:
            base = 62;
            break;
         case 38:
            base = 196;
            break;
         case 39:
            base = 45;
            break;
         case 40:
            base = 254;
            break;
         case 41:
            base = 75;
            break;
         case 42:
            base = 163;
            break;
         case 43:
            base = 93;
            break;
         case 44:
            base = 111;
            break;
         case 45:
            base = 154;
            break;
         case 46:
            base = 247;
            break;
         case 47:
            base = 171;
            break;
         case 48:
            base = 8;
            break;
         case 49:
            base = 140;
            break;
         case 50:
            base = 33;
            break;
         case 51:
            base = 200;
            break;
         case 52:
            base = 157;
            break;
         case 53:
            base = 114;
            break;
         case 54:
            base = 86;
            break;
         case 55:
            base = 124;
            break;
         case 56:
            base = 203;
            break;
         case 57:
            base = 127;
            break;
         case 58:
            base = 166;
            break;
         case 59:
            base = 63;
            break;
         case 60:
            base = 233;
            break;
         case 61:
            base = 224;
            break;
         case 62:
            base = 128;
            break;
         case 63:
            base = 149;
            break;
         case 64:
            base = 31;
            break;
         case 65:
            base = 133;
            break;
         case 66:
            base = 14;
            break;
         case 67:
            base = 7;
            break;
         case 68:
            base = 96;
            break;
         case 69:
            base = 100;
            break;
         case 70:
            base = 238;
            break;
         case 71:
            base = 165;
            break;
         case 72:
            base = 179;
            break;
         case 73:
            base = 186;
            break;
         case 74:
            base = 44;
            break;
         case 75:
            base = 78;
            break;
         case 76:
            base = 24;
            break;
         case 77:
            base = 220;
            break;
         case 78:
            base = 150;
            break;
         case 79:
            base = 141;
            break;
         case 80:
            base = 95;
            break;
         case 81:
            base = 132;
            break;
         case 82:
            base = 178;
            break;
         case 83:
            base = 85;
            break;
         case 84:
            base = 204;
            break;
         case 85:
            base = 175;
            break;
         case 86:
            base = 182;
            break;
         case 87:
            base = 197;
            break;
         case 88:
            base = 205;
            break;
         case 89:
            base = 4;
            break;
         case 90:
            base = 161;
            break;
         case 91:
            base = 148;
            break;
         case 92:
            base = 68;
            break;
         case 93:
            base = 252;
            break;
         case 94:
            base = 144;
            break;
         case 95:
            base = 222;
            break;
         case 96:
            base = 239;
            break;
         case 97:
            base = 26;
            break;
         case 98:
            base = 103;
            break;
         case 99:
            base = 118;
            break;
         case 100:
            base = 40;
            break;
         case 101:
            base = 110;
            break;
         case 102:
            base = 41;
            break;
         case 103:
            base = 43;
            break;
         case 104:
            base = 139;
            break;
         case 105:
            base = 195;
            break;
         case 106:
            base = 98;
            break;
         case 107:
            base = 47;
            break;
         case 108:
            base = 50;
            break;
         case 109:
            base = 130;
            break;
         case 110:
            base = 113;
            break;
         case 111:
            base = 232;
            break;
         case 112:
            base = 183;
            break;
         case 113:
            base = 229;
            break;
         case 114:
            base = 123;
            break;
         case 115:
            base = 214;
            break;
         case 116:
            base = 80;
            break;
         case 117:
            base = 15;
            break;
         case 118:
            base = 87;
            break;
         case 119:
            base = 219;
            break;
         case 120:
            base = 101;
            break;
         case 121:
            base = 231;
            break;
         case 122:
            base = 243;
            break;
         case 123:
            base = 56;
            break;
         case 124:
            base = 136;
            break;
         case 125:
            base = 206;
            break;
         case 126:
            base = 151;
            break;
         case 127:
            base = 84;
            break;
         case 128:
            base = 34;
            break;
         case 129:
            base = 112;
            break;
         case 130:
            base = 164;
            break;
         case 131:
            base = 51;
            break;
         case 132:
            base = 184;
            break;
         case 133:
            base = 79;
            break;
         case 134:
            base = 42;
            break;
         case 135:
            base = 52;
            break;
         case 136:
            base = 23;
            break;
         case 137:
            base = 210;
            break;
         case 138:
            base = 49;
            break;
         case 139:
            base = 158;
            break;
         case 140:
            base = 250;
            break;
         case 141:
            base = 235;
            break;
         case 142:
            base = 121;
            break;
         case 143:
            base = 119;
            break;
         case 144:
            base = 104;
            break;
         case 145:
            base = 99;
            break;
         case 146:
            base = 13;
            break;
         case 147:
            base = 225;
            break;
         case 148:
            base = 146;
            break;
         case 149:
            base = 35;
            break;
         case 150:
            base = 177;
            break;
         case 151:
            base = 53;
            break;
         case 152:
            base = 230;
            break;
         case 153:
            base = 145;
            break;
         case 154:
            base = 97;
            break;
         case 155:
            base = 167;
            break;
         case 156:
            base = 11;
            break;
         case 157:
            base = 173;
            break;
         case 158:
            base = 174;
            break;
         case 159:
            base = 189;
            break;
         case 160:
            base = 107;
            break;
         case 161:
            base = 65;
            break;
         case 162:
            base = 199;
            break;
         case 163:
            base = 122;
            break;
         case 164:
            base = 202;
            break;
         case 165:
            base = 172;
            break;
         case 166:
            base = 209;
            break;
         case 167:
            base = 0;
            break;
         case 168:
            base = 106;
            break;
         case 169:
            base = 156;
            break;
         case 170:
            base = 115;
            break;
         case 171:
            base = 181;
            break;
         case 172:
            base = 218;
            break;
         case 173:
            base = 190;
            break;
         case 174:
            base = 142;
            break;
         case 175:
            base = 48;
            break;
         case 176:
            base = 234;
            break;
         case 177:
            base = 12;
            break;
         case 178:
            base = 6;
            break;
         case 179:
            base = 9;
            break;
         case 180:
            base = 2;
            break;
         case 181:
            base = 77;
            break;
         case 182:
            base = 134;
            break;
         case 183:
            base = 120;
            break;
         case 184:
            base = 188;
            break;
         case 185:
            base = 37;
            break;
         case 186:
            base = 69;
            break;
         case 187:
            base = 16;
            break;
         case 188:
            base = 208;
            break;
         case 189:
            base = 138;
            break;
         case 190:
            base = 211;
            break;
         case 191:
            base = 54;
            break;
         case 192:
            base = 76;
            break;
         case 193:
            base = 244;
            break;
         case 194:
            base = 248;
            break;
         case 195:
            base = 176;
            break;
         case 196:
            base = 73;
            break;
         case 197:
            base = 255;
            break;
         case 198:
            base = 61;
            break;
         case 199:
            base = 212;
            break;
         case 200:
            base = 116;
            break;
         case 201:
            base = 126;
            break;
         case 202:
            base = 19;
            break;
         case 203:
            base = 64;
            break;
         case 204:
            base = 198;
            break;
         case 205:
            base = 215;
            break;
         case 206:
            base = 105;
            break;
         case 207:
            base = 71;
            break;
         case 208:
            base = 102;
            break;
         case 209:
            base = 25;
            break;
         case 210:
            base = 1;
            break;
         case 211:
            base = 66;
            break;
         case 212:
            base = 82;
            break;
         case 213:
            base = 5;
            break;
         case 214:
            base = 108;
            break;
         case 215:
            base = 253;
            break;
         case 216:
            base = 251;
            break;
         case 217:
            base = 170;
            break;
         case 218:
            base = 81;
            break;
         case 219:
            base = 242;
            break;
         case 220:
            base = 223;
            break;
         case 221:
            base = 30;
            break;
         case 222:
            base = 226;
            break;
         case 223:
            base = 207;
            break;
         case 224:
            base = 109;
            break;
         case 225:
            base = 94;
            break;
         case 226:
            base = 185;
            break;
         case 227:
            base = 162;
            break;
         case 228:
            base = 39;
            break;
         case 229:
            base = 57;
            break;
         case 230:
            base = 72;
            break;
         case 231:
            base = 32;
            break;
         case 232:
            base = 187;
            break;
         case 233:
            base = 17;
            break;
         case 234:
            base = 90;
            break;
         case 235:
            base = 117;
            break;
         case 236:
            base = 91;
            break;
         case 237:
            base = 249;
            break;
         case 238:
            base = 241;
            break;
         case 239:
            base = 152;
            break;
         case 240:
            base = 155;
            break;
         case 241:
            base = 147;
            break;
         case 242:
            base = 168;
            break;
         case 243:
            base = 216;
            break;
         case 244:
            base = 18;
            break;
         case 245:
            base = 55;
            break;
         case 246:
            base = 36;
            break;
         case 247:
            base = 227;
            break;
         case 248:
            base = 191;
            break;
         case 249:
            base = 46;
            break;
         case 250:
            base = 22;
            break;
         case 251:
            base = 213;
            break;
         case 252:
            base = 125;
            break;
         case 253:
            base = 193;
            break;
         case 254:
            base = 70;
            break;
         default:
            base = 92;
         }

         int low = (seed & 255) - base;
         if (low < 0) {
            low += 256;
         }

         int high = ((seed & '\uffff') >>> 8) - base;
         if (high < 0) {
            high += 256;
         }

         // even and odd positions use separate rolling keys
         for(int i = 0; i < chars.length; ++i) {
            if (i % 2 == 0) {
               chars[i] = (char)(chars[i] ^ low);
               low = ((low >>> 3 | low << 5) ^ chars[i]) & 255;
            } else {
               chars[i] = (char)(chars[i] ^ high);
               high = ((high >>> 3 | high << 5) ^ chars[i]) & 255;
            }
         }

         decodedStrings[st] = (new String(chars)).intern();
      }

      return decodedStrings[st];
   }

   static {
      while('.' != ChatMuteListener.class.getName().charAt(7)) {
      }

      String[] buf = new String[5];
      int off = 0;
      String data = "";
      int size = "".length();
      char step = '\u0002';
      int idx = -1;

      // unpacks the length-prefixed chunks of the packed data into the string table
      label190:
      while(true) {
         int key = 46;
         ++idx;
         String chunk = data.substring(idx, idx + step);
         int phase = -1;

         while(true) {
            char[] chars = chunk.toCharArray();
            int i = 0;

            do {
               int val;
               switch(i % 7) {
               case 0:
                  val = 117;
                  break;
               case 1:
                  val = 104;
                  break;
               case 2:
                  val = 32;
                  break;
               case 3:
                  val = 42;
                  break;
               case 4:
                  val = 47;
                  break;
               case 5:
                  val = 125;
                  break;
               default:
                  val = 98;
               }

               chars[i] = (char)(chars[i] ^ (key ^ val));
               ++i;
            } while(i < chars.length);

            String s = (new String(chars)).intern();
            if (phase == 0) {
               buf[off++] = s;
               if ((idx += step) >= size) {
                  break label190;
               }

               step = data.charAt(idx);
            } else {
               buf[off++] = s;
               if ((idx += step) < size) {
                  step = data.charAt(idx);
                  continue label190;
               }

               data = "";
               size = "".length();
               step = '\n';
               idx = -1;
            }

            key = 67;
            ++idx;
            chunk = data.substring(idx, idx + step);
            phase = 0;
         }
      }

      encodedStrings = buf;
      decodedStrings = new String[5];
      while(!ChatMuteListener.class.getName().equals("welsara.ChatMuteListener")) {
      }
   }
}
