/*
 * Returns the online players and throws IllegalStateException when it is called from a thread that
 * is not the primary thread.
 */
package welsara;

import java.util.concurrent.Callable;

import org.bukkit.entity.Player;

final class OnlinePlayersCallable implements Callable {

   @Override
   public final Player[] call() {
      if (!BukkitHelper.instance.isPrimaryThread2()) {
         throw new IllegalStateException();
      } else {
         return OnlinePlayers.getOnlinePlayers2();
      }
   }
}
