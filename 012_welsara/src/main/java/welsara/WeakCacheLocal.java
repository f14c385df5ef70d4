/*
 * Gives each thread its own TimedReference, pairing a weak reference to the player list from
 * OnlinePlayers.getPlayers(false) with the time it was created.
 */
package welsara;

import java.lang.ref.WeakReference;

final class WeakCacheLocal extends ThreadLocal {

   protected final transient OnlinePlayers factory;

   WeakCacheLocal(OnlinePlayers factory) {
      this.factory = factory;
   }

   @Override
   protected final TimedReference initialValue() {
      // The weak reference lets the list be collected, and the timestamp is in milliseconds.
      return new TimedReference(new WeakReference<>(this.factory.getPlayers(false)), System.currentTimeMillis());
   }

   static {
      while(WeakCacheLocal.class.getName().length() + 193 != 215) {
         ;
      }

      while(WeakCacheLocal.class.getSimpleName().length() != 14) {
         ;
      }

   }
}
