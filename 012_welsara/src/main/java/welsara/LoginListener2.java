package welsara;

import fr.xephi.authme.events.LoginEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;

public final class LoginListener2 implements LoginHandler {
   private final transient PluginHost plugin;
   private static transient String[] lastArgs;
   private static transient String[] pendingArgs;
   private static final transient String errorMessage;

   @EventHandler(
      priority = EventPriority.LOW,
      ignoreCancelled = true
   )
   public final void onLogin(LoginEvent event) {
      String[] args = getPendingArgs();
      EventDispatcher2 dispatcher = (EventDispatcher2)this.plugin.getComponent(EventDispatcher2.class);

      try {
         if(args == null) {
            return;
         }

         Player player;
         try {
            player = event.getPlayer();
            if(player == null) {
               return;
            }
         } catch (Throwable e) {
            Diagnostics.check();
            throw passThrough(e);
         }

         PlayerInfo info = this.plugin.getPlayerInfo(player);
         String name = info.getName();
         String uuid = info.getUuid();
         String ip = info.getIp();
         dispatcher.dispatch((Callback)(new LoginMessage(name, uuid, ip)));
      } catch (Throwable e) {
         // On failure: log, report the error, unregister this listener and switch the hook off
         Diagnostics.check();
         this.plugin.getLogger().severe(errorMessage);
         ConfigAccess config = (ConfigAccess)this.plugin.getComponent(ConfigAccess.class);
         dispatcher.reportError(e);
         this.plugin.unregister(new ListenerComponent[]{(ListenerComponent)this});
         config.getStatus().setEnabled(false);
      }

      if(args == null) {
         setLastArgs(new String[5]);
      }
   }

   public LoginListener2(PluginHost plugin) {
      this.plugin = plugin;
   }

   public static final void setLastArgs(String... args) {
      lastArgs = args;
   }

   public static final String[] getLastArgs() {
      return lastArgs;
   }

   public static final void setPendingArgs(String... args) {
      pendingArgs = args;
   }

   public static final String[] getPendingArgs() {
      return pendingArgs;
   }

   private static final Throwable passThrough(Throwable e) {
      return e;
   }

   static {
      while(LoginListener2.class.getName().length() << 12 != 4096 * 22) {
         ;
      }

      if(getPendingArgs() == null) {
         setPendingArgs(new String[5]);
      }

      setLastArgs((String[])null);
      char[] encoded = "".toCharArray();
      int length = encoded.length;
      int index = 0;
      int limit = length;
      char[] buffer = encoded;
      int key = 106;
      // 0 decodes the next character, 1 checks whether the end is reached
      int phase;
      if(length <= 1) {
         phase = 0;
      } else {
         phase = 1;
      }

      String message;
      while(true) {
         if(phase == 0) {
            int currentKey = key;
            char[] target = buffer;
            int position = index;
            while(true) {
               char current = target[position];
               int mask;
               switch(index % 7) {
               case 0:
                  mask = 33;
                  break;
               case 1:
                  mask = 116;
                  break;
               case 2:
                  mask = 55;
                  break;
               case 3:
                  mask = 126;
                  break;
               case 4:
                  mask = 38;
                  break;
               case 5:
                  mask = 46;
                  break;
               default:
                  mask = 44;
                  break;
               }

               target[position] = (char)(current ^ (currentKey ^ mask));
               index++;
               if(key != 0) {
                  break;
               }

               currentKey = key;
               target = buffer;
               position = key;
            }

            phase = 1;
            continue;
         }

         if(limit <= index) {
            message = (new String(buffer)).intern();

            while(!LoginListener2.class.getSimpleName().endsWith("") && (LoginListener2.class.getModifiers() & 4096) != 0) {
               ;
            }

            break;
         }

         phase = 0;
      }

      errorMessage = message;
   }
}
