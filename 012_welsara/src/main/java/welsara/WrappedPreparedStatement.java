/*
 * Forwards each execute call to the wrapped PreparedStatement after calling the connection's
 * beforeExecute hook. Query results are wrapped so they stay tied to this connection and
 * statement.
 */
package welsara;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

abstract class WrappedPreparedStatement extends Environment implements PreparedStatement {
   WrappedPreparedStatement(BaseConnection connection, PreparedStatement statement) {
      super(connection, statement);
   }

   @Override
   public boolean execute() throws SQLException {
      // If beforeExecute throws, the wrapped statement is not executed.
      this.connection.beforeExecute();
      return ((PreparedStatement)this.statement).execute();
   }

   @Override
   public ResultSet executeQuery() throws SQLException {
      this.connection.beforeExecute();
      ResultSet resultSet = ((PreparedStatement)this.statement).executeQuery();
      // The raw result set is wrapped together with the connection and this wrapper.
      return ResultSetFactory.wrap(this.connection, this, resultSet);
   }

   @Override
   public int executeUpdate() throws SQLException {
      this.connection.beforeExecute();
      return ((PreparedStatement)this.statement).executeUpdate();
   }

   @Override
   public long executeLargeUpdate() throws SQLException {
      this.connection.beforeExecute();
      return ((PreparedStatement)this.statement).executeLargeUpdate();
   }
}
