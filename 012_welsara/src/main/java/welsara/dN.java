/*
 * Runs JDBC statement calls under a per-instance read-write lock. Plain queries share the read
 * lock, while the result-set, update and batch paths take the exclusive write lock. A static flag
 * shared by all instances chooses how queryLocked gets its result. Class initialization sets that
 * flag to disabled, and updateLocked flips it whenever StateProbe.current() is non-null.
 */
package welsara;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

final class dN extends BaseAccess {
   private static transient boolean disabledFlag;
   /**
    * Only calls on the same instance exclude each other, while the flag is shared by all
    * instances.
    */
   private final transient ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

   @Override
   public final ResultSet queryLocked(StatementBuilder h) {
      boolean enabled = isEnabled();
      Lock writeLock = this.lock.writeLock();
      // Waits for any queryReadLocked readers and blocks every other call on this instance until
      // released.
      writeLock.lock();

      Object result;
      try {
         if (!enabled) {
            if (h.execute()) {
               result = h.getResultSet();
            } else {
               result = ServiceHolder.getService();
            }
         } else {
            result = h.getResultSet();
         }
      } finally {
         writeLock.unlock();
      }

      if (enabled) {
         // Runs after the lock is released, and only in the enabled case.
         StateProbe.mark(new int[1]);
      }

      return (ResultSet)result;
   }

   @Override
   public final int[] executeBatchLocked(Statement statement) {
      try {
         Lock writeLock = this.lock.writeLock();
         writeLock.lock();

         int[] results;
         try {
            results = statement.executeBatch();
         } finally {
            writeLock.unlock();
         }

         return results;
      } catch (Throwable e) {
         // Any Throwable, checked ones included, leaves unchanged and unwrapped through rethrow.
         throw rethrow(e);
      }
   }

   @Override
   public final ResultSet queryReadLocked(StatementBuilder h) {
      Lock readLock = this.lock.readLock();
      // Several queries may hold this at once, but not while a write-locked call runs.
      readLock.lock();

      ResultSet result;
      try {
         result = h.executeQuery();
      } finally {
         readLock.unlock();
      }

      return result;
   }

   @Override
   public final int updateLocked(StatementBuilder h) {
      Lock writeLock = this.lock.writeLock();
      boolean disabled = isDisabled();
      writeLock.lock();

      int updated;
      boolean wasDisabled;
      try {
         updated = h.executeUpdate();
         wasDisabled = disabled;
      } finally {
         writeLock.unlock();
      }

      // Flips the shared flag after the update, outside the lock.
      if (StateProbe.current() != null) {
         setDisabled(!wasDisabled);
      }

      return updated;
   }

   public dN(PluginHost plugin) {
      super(plugin);
   }

   public static final void setDisabled(boolean value) {
      disabledFlag = value;
   }

   public static final boolean isDisabled() {
      return disabledFlag;
   }

   public static final boolean isEnabled() {
      return isDisabled() ^ true;
   }

   protected static transient String scrambledA = "83701";
   private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
      // The cast to the type variable is unchecked, so the throwable is thrown as is while callers
      // need not declare it.
      throw (T)e;
   }

   protected static transient String scrambledB = "7115153539942003828";

   static {
      // Spins unless the class keeps its expected name.
      while (dN.class.getName().length() != 10) {
      }

      // The flag starts false, so class initialization always leaves it disabled.
      if (isEnabled()) {
         setDisabled(true);
      }

      while (!dN.class.getName().endsWith(".dN")) {
      }
   }
}
