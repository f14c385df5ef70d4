/*
 * Wraps a prepared statement so that closing it also closes an extra Closeable resource. Checked
 * exceptions from either close are rethrown unchecked through sneakyThrow, so close() declares
 * nothing.
 */
package welsara;

import java.io.Closeable;
import java.sql.PreparedStatement;

public final class ClosingStatement extends StatementWrapper {
   private final transient Closeable resource;
   protected static transient String emptyText = "";

   public ClosingStatement(PreparedStatement statement, Closeable resource) {
      super(statement);
      this.resource = resource;
   }

   @Override
   public final void close() {
      try {
         int[] buffer = PermissionUtils.getBuffer();

         try {
            super.close();
         } finally {
            // Sits in a finally block, so the resource is still closed when closing the wrapped
            // statement throws.
            Closeable resource = this.resource;
            if (buffer != null || resource != null) {
               resource.close();
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
