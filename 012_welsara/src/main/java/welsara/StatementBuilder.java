/*
 * Wraps a JDBC PreparedStatement. Chained setters bind parameters in call order, and the executors
 * let SQL failures escape unchecked. A counter holds the last bound position, so each setter fills
 * the next placeholder, and calls must follow the placeholder order in the SQL. The counter only
 * grows, so a builder fills its statement once. close closes the statement, which lets the builder
 * sit in try-with-resources.
 */
package welsara;

import java.io.Closeable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class StatementBuilder implements Closeable {
   private final PreparedStatement statement;
   private final String sql;
   private final boolean autoClose;
   /**
    * Starts at 0 and is pre-incremented, so the first bound parameter gets JDBC index 1.
    */
   private int paramIndex;

   public final PreparedStatement getStatement() {
      return this.statement;
   }

   public final String getSql() {
      return this.sql;
   }

   public final StatementBuilder setBoolean(boolean value) throws SQLException {
      int[] buffer = PermissionUtils.getBuffer();
      try {
         // The native boolean binding is used only when the buffer is null and autoClose is false.
         // Every other case falls through and binds a one-character string instead.
         if(buffer == null && !this.autoClose) {
            ++this.paramIndex;
            this.statement.setBoolean(this.paramIndex, value);
            return this;
         }
      } catch (ArgumentException exception) {
         ExceptionHook.onCaught();
         throw unwrapException(exception);
      }

      int code;
      try {
         code = value ? 1 : 0;
         if(buffer == null) {
            // the boolean is bound as the text "1" or "0"
            code = code != 0 ? '1' : '0';
         }
      } catch (ArgumentException exception) {
         ExceptionHook.onCaught();
         throw unwrapException(exception);
      }

      // Example: with autoClose true, a null buffer and value true, code is 1 and then '1', so
      // setString("1") binds the next index.
      return this.setString(String.valueOf((char) code));
   }

   public final StatementBuilder setStrings(String text, String text1, String text2) throws SQLException {
      // Binds three consecutive parameters in argument order; after two earlier binds, for
      // example, they land at indexes 3, 4 and 5.
      return this.setString(text).setString(text1).setString(text2);
   }

   public final StatementBuilder setInt(int amount) throws SQLException {
      ++this.paramIndex;
      this.statement.setInt(this.paramIndex, amount);
      return this;
   }

   public final StatementBuilder setLong(long number) throws SQLException {
      ++this.paramIndex;
      this.statement.setLong(this.paramIndex, number);
      return this;
   }

   public final StatementBuilder setString(String value) throws SQLException {
      ++this.paramIndex;
      this.statement.setString(this.paramIndex, value);
      return this;
   }

   public final ResultSet getResultSet() {
      try {
         // Any Throwable, including a checked SQLException, passes through rethrow unchanged even
         // though no throws clause declares it.
         return this.statement.getResultSet();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public final int executeUpdate() {
      try {
         return this.statement.executeUpdate();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public final boolean execute() {
      try {
         return this.statement.execute();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public final ResultSet executeQuery() {
      try {
         return this.statement.executeQuery();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public final boolean isClosed() throws SQLException {
      return this.statement.isClosed();
   }

   @Override
   public final void close() {
      try {
         this.statement.close();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private StatementBuilder(PreparedStatement statement, String sql, boolean autoClose) {
      this.statement = statement;
      this.sql = sql;
      this.autoClose = autoClose;
   }

   public StatementBuilder(PreparedStatement statement, String sql, boolean autoClose, SyntheticMarker marker) {
      // The marker argument is ignored; only the other three values are stored.
      this(statement, sql, autoClose);
   }

   private static final ArgumentException unwrapException(ArgumentException exception) {
      return exception;
   }

   // rethrows checked SQL exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
