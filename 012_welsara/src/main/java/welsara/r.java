package welsara;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;

public final class r implements LoginHandler {
   private final transient PluginHost services;
   private static final transient String decodedText;
   protected static transient String tag = "";
   protected static transient String tagAlt = "";
   protected static transient String tagExtra = "";

   static {
      // the class does not load under a name of another length
      while (r.class.getName().length() + 788 != 797) {
      }

      char[] chars = "".toCharArray();
      int index = 0;

      // every character is XOR-ed with the key and a value picked by its position
      do {
         int mask;
         switch (index % 7) {
            case 0:
               mask = 92;
               break;
            case 1:
               mask = 37;
               break;
            case 2:
               mask = 26;
               break;
            case 3:
               mask = 75;
               break;
            case 4:
               mask = 71;
               break;
            case 5:
               mask = 52;
               break;
            default:
               mask = 6;
               break;
         }

         chars[index] = (char) (chars[index] ^ (11 ^ mask));
         index++;
      } while (index < chars.length);

      decodedText = new String(chars).intern();

      while (r.class.getName().charAt(7) != '.') {
      }
   }

   @EventHandler
   public final void onPlayerJoin(PlayerJoinEvent event) {
      Player player = event.getPlayer();
      EventDispatcher2 dispatcher;
      (dispatcher = (EventDispatcher2)this.services.getService(EventDispatcher2.class)).dispatch(new JoinTask(this, player, dispatcher));
   }

   private final void sendJoinNotice(PlayerInfo player, String scope, String subject, String detail, PunishmentType type, DriverRegistry registry, ConfigAccess config, CommandContext context) {
      int[] flags = Placeholders.flags();
      long time = context.getTime();

      try {
         if (config.getSettings().isNotifyEnabled()) {
            registry.broadcast(scope, (CharSequence) Placeholders.replace(TextJoiner.withPlayer(TextJoiner.withType((CharSequence) Messages.joinNotice, type), player), new CharSequence[]{decodedText, subject}), true);
         }
      } catch (Throwable e) {
         if (flags == null) {
            if (type == null) {
               try {
                  NullGuard.report();
               } catch (PluginException ex) {
                  ErrorHook.onError();
                  throw passThrough(ex);
               }
            }

            registry.submit(player, registry.createRecord(type, subject, scope, detail, time, context));
         }

         throw e;
      }

      if (type == null) {
         try {
            NullGuard.report();
         } catch (PluginException ex) {
            ErrorHook.onError();
            throw passThrough(ex);
         }
      }

      registry.submit(player, registry.createRecord(type, subject, scope, detail, time, context));
   }

   public r(PluginHost services) {
      this.services = services;
   }

   public static final void dispatchJoinNotice(r listener, PlayerInfo player, String scope, String subject, String detail, PunishmentType type, DriverRegistry registry, ConfigAccess config, CommandContext context) {
      listener.sendJoinNotice(player, scope, subject, detail, type, registry, config, context);
   }

   private static final PluginException passThrough(PluginException e) {
      return e;
   }
}
