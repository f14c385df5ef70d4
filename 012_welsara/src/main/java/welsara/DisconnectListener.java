/*
 * Plugs into the proxy's lifecycle and disconnect events. When BungeeIntents reports plugins,
 * enabling demands host stage 1 and then adds this object to the host as module and listener;
 * without plugins it only bumps the PluginHolder count. Disabling unregisters the listener, and
 * each disconnect drops the player from the host and raises a config value to the shared count.
 */
package welsara;

import net.md_5.bungee.api.event.PlayerDisconnectEvent;
import net.md_5.bungee.event.EventHandler;

@ModuleOrder(
   order = 1
)
public final class DisconnectListener extends ProxyHandlerImpl implements ProxyListener {
   /**
    * Message for the stage check in onEnable, set once by the static initializer.
    */
   private static final transient String roleName;

   @Override
   public final void onDisable() {
      host.unregisterListeners(new ListenerEntry[]{(ListenerEntry)this});
   }

   @Override
   public final void onEnable() {
      PluginHolder[] p = BungeeIntents.getPlugins();
      int stage = host.getStage();
      if (p != null) {
         // Any stage other than 1 aborts enabling before anything is registered.
         if (stage != 1) {
            throw new IllegalArgumentException(roleName.toString());
         }

         host.addModule((HostedModule)this);
         host.registerListeners(new ListenerEntry[]{(ListenerEntry)this});
      }

      if (p == null) {
         PluginHolder.setCount(PluginHolder.getCount() + 1);
      }

   }

   @EventHandler
   public final void onPlayerDisconnect(PlayerDisconnectEvent event) {
      this.host.removePlayer(event.getPlayer());
      ConfigAccess config = (ConfigAccess)this.host.getService(ConfigAccess.class);
      int current = config.getValue();
      int shared = PluginHolder.shared.count();
      BungeeIntents.getPlugins();
      // Math.max keeps the stored value from dropping: with current 5 and shared 3 it stays 5, and
      // with shared 8 it becomes 8.
      config.setValue(Math.max(current, shared));
      if (PluginHolder.getState() == 0) {
         // State 0 replaces the plugin list with a fresh array of four null entries.
         BungeeIntents.setPlugins(new PluginHolder[4]);
      }
   }

   public DisconnectListener(PluginHost module) {
      super(module);
   }

   static {
      // decodes the message with a position-dependent XOR key;
      // strings of at most one character are decoded before the length check
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      boolean decodeFirst = length <= 1;

      while (decodeFirst || index < length) {
         decodeFirst = false;
         int key;
         switch (index % 7) {
         case 0:
            key = 66;
            break;
         case 1:
            key = 108;
            break;
         case 2:
            key = 63;
            break;
         case 3:
            key = 4;
            break;
         case 4:
            key = 36;
            break;
         case 5:
            key = 124;
            break;
         default:
            key = 41;
         }

         chars[index] = (char)(chars[index] ^ (14 ^ key));
         ++index;
      }

      roleName = new String(chars).intern();
   }
}
