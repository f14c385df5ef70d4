/*
 * Supplies the online players as an array, and from it a count and a matching list of command
 * senders. The primary thread reads Bukkit directly, while other threads either block on a
 * scheduled task or reuse a per-thread copy up to 60 milliseconds old. A static initializer
 * decides once whether the list is read by reflection or through the Collection-returning API.
 */
package welsara;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

final class OnlinePlayers extends BaseCommand {
   /**
    * Each thread gets its own TimedReference, which holds a weak link to that thread's last array
    * and the time it was loaded.
    */
   private final transient ThreadLocal cache = new WeakCacheLocal(this);
   private static final transient Player[] NO_PLAYERS = new Player[0];
   private static transient Method onlinePlayersMethod;
   private static final boolean useReflection;
   private static final transient Callable playerLoader = new OnlinePlayersCallable();

   public OnlinePlayers(PluginHost host) {
      super(host);
   }

   static {
      try {
         Method method = Bukkit.class.getMethod("");
         // Reflection is kept only when the return type cannot hold a Collection, such as an array
         // type; otherwise the field is null and the Collection API is used.
         onlinePlayersMethod = !method.getReturnType().isAssignableFrom(Collection.class) ? method : null;
         useReflection = onlinePlayersMethod != null;
      } catch (Throwable thrown) {
         // A failed lookup aborts class initialization, so the class cannot be used at all.
         throw new RuntimeException(thrown);
      }
   }

   @Override
   public final void onLoad() {
   }

   public final Player[] getPlayers(boolean useCache) {
      if (BukkitHelper.instance.isPrimaryThread2()) {
         return getOnlinePlayers2();
      } else if (useCache) {
         TimedReference reference = (TimedReference)this.cache.get();
         long now = System.currentTimeMillis();
         // Reload when the clock went backwards or 60 ms have passed: with 1000 stored, now 1060
         // reloads and now 1059 reuses the copy.
         if (now < TimedReference.getTime(reference) || now - TimedReference.getTime(reference) >= 60L) {
            // With useCache false, this thread takes the scheduled path below.
            Player[] players = this.getPlayers(false);
            TimedReference.getReference(reference).clear();
            TimedReference.setReference(reference, new WeakReference(players));
            TimedReference.setTime(reference, now);
            return players;
         } else {
            Player[] players = (Player[])TimedReference.getReference(reference).get();
            // Garbage collection may clear the weak link, which forces a reload even inside the 60
            // ms window.
            if (players != null) {
               return players;
            } else {
               players = this.getPlayers(false);
               TimedReference.getReference(reference).clear();
               TimedReference.setReference(reference, new WeakReference(players));
               TimedReference.setTime(reference, now);
               return players;
            }
         }
      } else {
         try {
            // Blocks on the future until the scheduled playerLoader completes.
            return (Player[])BukkitHelper.instance.scheduleSyncCallable(playerLoader).get();
         } catch (CancellationException cancelled) {
            ((ConfigAccess)this.context.getComponent(ConfigAccess.class)).handleException(cancelled);
            // A cancelled task is reported to ConfigAccess and treated as no players, so the
            // caller does not fail.
            return NO_PLAYERS;
         } catch (Throwable thrown) {
            throw rethrow(thrown);
         }
      }
   }

   @Override
   public final int getCount() {
      return this.getPlayers(true).length;
   }

   @Override
   public final CommandSender2[] getRoutes() {
      Player[] players = this.getPlayers(true);
      int length = players.length;
      if (length == 0) {
         return CommandSender2.EMPTY_ARRAY;
      } else {
         CommandSender2[] senders = new CommandSender2[length];
         int index = 0;

         while (index < length) {
            // Senders keep the same order as the players.
            senders[index] = this.context.getSender(players[index]);
            ++index;
         }

         return senders;
      }
   }

   @Override
   public final void registerCommands() {
      this.context.register(this);
   }

   private static final Player[] getOnlinePlayers2() {
      if (useReflection) {
         try {
            return (Player[])onlinePlayersMethod.invoke((Object)null);
         } catch (Throwable thrown) {
            throw rethrow(thrown);
         }
      } else {
         Collection players = Bukkit.getOnlinePlayers();
         // A zero-length template makes toArray allocate a new array of exactly the collection's
         // size.
         return players.isEmpty() ? NO_PLAYERS : (Player[])players.toArray(NO_PLAYERS);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
