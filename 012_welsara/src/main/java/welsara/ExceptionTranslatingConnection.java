/*
 * Connection wrapper that catches each SQLException raised by a JDBC call and throws whatever
 * translateException returns for it. Methods either call the inherited ConnectionWrapper version
 * through super or call the wrapped delegate directly. Both routes share the same
 * catch-and-translate shape. The two setClientInfo methods are the only ones without a catch.
 * isClosed declares no checked exception, so it rethrows through rethrow, which lets a translated
 * SQLException leave the method anyway. Each override is final, so subclasses cannot bypass the
 * translation.
 */
package welsara;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.sql.Wrapper;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

public final class ExceptionTranslatingConnection extends ConnectionWrapper implements Connection, AutoCloseable, Wrapper {
   static {
      // 'x' is 120 and "welsara.ExceptionTranslatingConnection" has 38 characters (38 + 847 =
      // 885), so both loops end at once.
      while(ExceptionTranslatingConnection.class.getSimpleName().charAt(1) != 120) {
         ;
      }

      while(ExceptionTranslatingConnection.class.getName().length() + 847 != 885) {
         ;
      }

   }

   /**
    * Goes through super, so any statement handling in ConnectionWrapper applies before an error is
    * translated.
    */
   public final Statement createStatement() throws SQLException {
      try {
         return super.createStatement();
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Routed through super like createStatement; the SQL text is passed on as given, null included.
    */
   public final PreparedStatement prepareStatement(String sql) throws SQLException {
      try {
         return super.prepareStatement(sql);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Same super route as prepareStatement, for callable statements.
    */
   public final CallableStatement prepareCall(String sql) throws SQLException {
      try {
         return super.prepareCall(sql);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Skips the inherited method and asks the delegate directly, so only the delegate's own errors
    * are translated here.
    */
   public final String nativeSQL(String sql) throws SQLException {
      try {
         return this.delegate.nativeSQL(sql);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Uses super, while getAutoCommit below reads the delegate directly; a change made through
    * ConnectionWrapper is read back from the underlying connection.
    */
   public final void setAutoCommit(boolean autoCommit) throws SQLException {
      try {
         super.setAutoCommit(autoCommit);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   public final boolean getAutoCommit() throws SQLException {
      try {
         return this.delegate.getAutoCommit();
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Goes through super, so ConnectionWrapper's commit path runs before the delegate is reached.
    */
   public final void commit() throws SQLException {
      try {
         super.commit();
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Whole-transaction rollback via super; the savepoint form below also uses super.
    */
   public final void rollback() throws SQLException {
      try {
         super.rollback();
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Connection.isClosed declares SQLException, but this override declares none, so the inner
    * catch translates and the outer catch rethrows the result unchanged.
    */
   public final boolean isClosed() {
      try {
         try {
            // Condition is constant false, so this throw never runs.
            if (false) {
               throw (SQLException) null;
            }

            return super.isClosed();
         } catch (SQLException e) {
            throw translateException(e);
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Via super, so metadata creation follows ConnectionWrapper's path.
    */
   public final DatabaseMetaData getMetaData() throws SQLException {
      try {
         return super.getMetaData();
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Setter uses super; the matching isReadOnly reads the delegate directly.
    */
   public final void setReadOnly(boolean readOnly) throws SQLException {
      try {
         super.setReadOnly(readOnly);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   public final boolean isReadOnly() throws SQLException {
      try {
         return this.delegate.isReadOnly();
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Setter goes through super, getter below straight to the delegate, the same split as
    * auto-commit and read-only.
    */
   public final void setCatalog(String catalog) throws SQLException {
      try {
         super.setCatalog(catalog);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   public final String getCatalog() throws SQLException {
      try {
         return this.delegate.getCatalog();
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Isolation level is passed on unchecked; an invalid value fails in the delegate and its
    * SQLException is translated.
    */
   public final void setTransactionIsolation(int level) throws SQLException {
      try {
         super.setTransactionIsolation(level);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   public final int getTransactionIsolation() throws SQLException {
      try {
         return this.delegate.getTransactionIsolation();
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Warnings come straight from the delegate, so only the underlying connection's warnings are
    * returned or cleared.
    */
   public final SQLWarning getWarnings() throws SQLException {
      try {
         return this.delegate.getWarnings();
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   public final void clearWarnings() throws SQLException {
      try {
         this.delegate.clearWarnings();
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Two-argument overload, routed through super like the no-argument form.
    */
   public final Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
      try {
         return super.createStatement(resultSetType, resultSetConcurrency);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Three-argument prepareStatement, also through super.
    */
   public final PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
      try {
         return super.prepareStatement(sql, resultSetType, resultSetConcurrency);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Callable variant with result set type and concurrency, through super.
    */
   public final CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
      try {
         return super.prepareCall(sql, resultSetType, resultSetConcurrency);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Raw Map types; the delegate's type map is returned and set without conversion.
    */
   public final Map getTypeMap() throws SQLException {
      try {
         return this.delegate.getTypeMap();
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   public final void setTypeMap(Map map) throws SQLException {
      try {
         this.delegate.setTypeMap(map);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Holdability is read and written on the delegate only, not through super.
    */
   public final void setHoldability(int holdability) throws SQLException {
      try {
         this.delegate.setHoldability(holdability);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   public final int getHoldability() throws SQLException {
      try {
         return this.delegate.getHoldability();
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Both setSavepoint forms go to the delegate directly, while rollback(Savepoint) below uses
    * super.
    */
   public final Savepoint setSavepoint() throws SQLException {
      try {
         return this.delegate.setSavepoint();
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   public final Savepoint setSavepoint(String name) throws SQLException {
      try {
         return this.delegate.setSavepoint(name);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Savepoint rollback goes through super, unlike setSavepoint and releaseSavepoint.
    */
   public final void rollback(Savepoint savepoint) throws SQLException {
      try {
         super.rollback(savepoint);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Released directly on the delegate; a savepoint from another connection fails there and is
    * translated.
    */
   public final void releaseSavepoint(Savepoint savepoint) throws SQLException {
      try {
         this.delegate.releaseSavepoint(savepoint);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Full three-option overload, through super like the shorter forms.
    */
   public final Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
      try {
         return super.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Four-argument prepareStatement with holdability, through super.
    */
   public final PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
      try {
         return super.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Four-argument prepareCall with holdability, through super.
    */
   public final CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
      try {
         return super.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Generated-keys flag is passed to super unchanged.
    */
   public final PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
      try {
         return super.prepareStatement(sql, autoGeneratedKeys);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Varargs column indexes go to super as one array; calling with none passes an empty array.
    */
   public final PreparedStatement prepareStatement(String sql, int... columnIndexes) throws SQLException {
      try {
         return super.prepareStatement(sql, columnIndexes);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Column names go to super as one array, same as the index form.
    */
   public final PreparedStatement prepareStatement(String sql, String... columnNames) throws SQLException {
      try {
         return super.prepareStatement(sql, columnNames);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * LOB, XML, array and struct factories all call the delegate directly.
    */
   public final Clob createClob() throws SQLException {
      try {
         return this.delegate.createClob();
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   public final Blob createBlob() throws SQLException {
      try {
         return this.delegate.createBlob();
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   public final NClob createNClob() throws SQLException {
      try {
         return this.delegate.createNClob();
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   public final SQLXML createSQLXML() throws SQLException {
      try {
         return this.delegate.createSQLXML();
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Timeout in seconds goes straight to the delegate; a negative value fails there and is
    * translated.
    */
   public final boolean isValid(int timeout) throws SQLException {
      try {
         return this.delegate.isValid(timeout);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * No catch here: a SQLClientInfoException from the delegate propagates untranslated, as the
    * declared throws clause requires.
    */
   public final void setClientInfo(String name, String value) throws SQLClientInfoException {
      ((Connection) this.delegate).setClientInfo(name, value);
   }

   public final void setClientInfo(Properties properties) throws SQLClientInfoException {
      ((Connection) this.delegate).setClientInfo(properties);
   }

   /**
    * Client info reads translate errors, unlike the two setters above.
    */
   public final String getClientInfo(String name) throws SQLException {
      try {
         return this.delegate.getClientInfo(name);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   public final Properties getClientInfo() throws SQLException {
      try {
         return this.delegate.getClientInfo();
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   public final Array createArrayOf(String typeName, Object... elements) throws SQLException {
      try {
         return this.delegate.createArrayOf(typeName, elements);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   public final Struct createStruct(String typeName, Object... attributes) throws SQLException {
      try {
         return this.delegate.createStruct(typeName, attributes);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Schema get and set both bypass super.
    */
   public final void setSchema(String schema) throws SQLException {
      try {
         this.delegate.setSchema(schema);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   public final String getSchema() throws SQLException {
      try {
         return this.delegate.getSchema();
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * abort hands the executor straight to the delegate.
    */
   public final void abort(Executor executor) throws SQLException {
      try {
         this.delegate.abort(executor);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * Network timeout is set through super but read back from the delegate below.
    */
   public final void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
      try {
         super.setNetworkTimeout(executor, milliseconds);
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   public final int getNetworkTimeout() throws SQLException {
      try {
         return this.delegate.getNetworkTimeout();
      } catch (SQLException e) {
         throw translateException(e);
      }
   }

   /**
    * All seven arguments go to ConnectionWrapper unchanged, in the same order; this class keeps no
    * state of its own.
    */
   protected ExceptionTranslatingConnection(ConnectionConfig config, Connection connection, TypedArrayList list, QueryLogger logger, long timestamp, boolean firstFlag, boolean secondFlag) {
      super(config, connection, list, logger, timestamp, firstFlag, secondFlag);
   }

   // throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // At the call site T is inferred as RuntimeException, so the unchecked cast does nothing at
      // runtime and the original throwable leaves unchanged; the RuntimeException return type only
      // lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
