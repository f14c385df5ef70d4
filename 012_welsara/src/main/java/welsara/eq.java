/*
 * Sends StatementBuilder objects to the EventDispatcher2 looked up in GlobalState's service map.
 * Depending on a mode code and SQL tests, each call goes to execute, executeQuery or
 * executeUpdate.
 */
package welsara;

import java.sql.ResultSet;

// Wrap the service bridge for statement execution.
final class eq {

   /**
    * The mode comes from DecodedText.stateCode, not from this class's stateCode. With mode 0, null
    * SQL goes to execute, and SQL that passes startsWithToken goes to executeQuery. Otherwise SQL
    * matching a pattern runs executeUpdate and returns ServiceHolder's service, and the rest go to
    * execute. With a nonzero mode, only the token test picks update or execute.
    */
   public static final ResultSet queryRows(StatementBuilder statement) {
      String sql = statement.getSql();
      int mode = DecodedText.stateCode();
      EventDispatcher2 database = (EventDispatcher2)GlobalState.holder.getServices().get(EventDispatcher2.class);
      if (mode == 0 && sql == null) {
         return database.execute(statement);
      }
      boolean matched = DecodedText.startsWithToken(sql);
      if (mode == 0) {
         if (matched) {
            return database.executeQuery(statement);
         }
         matched = DecodedText.matchesAnyPattern(sql);
      }
      if (matched) {
         database.executeUpdate(statement);
         return (ResultSet)ServiceHolder.getService();
      } else {
         return database.execute(statement);
      }
   }

   public static final ResultSet fetchRows(StatementBuilder statement) {
      EventDispatcher2 database = (EventDispatcher2)GlobalState.holder.getServices().get(EventDispatcher2.class);
      return database.executeQuery(statement);
   }

   public static final int executeUpdate(StatementBuilder statement) {
      EventDispatcher2 database = (EventDispatcher2)GlobalState.holder.getServices().get(EventDispatcher2.class);
      Throwable cause = null;
      // The statement is closed afterwards, keeping any failure as the primary cause.
      try {
         // Any failure is recorded as the cause before rethrowing, so closeFinally receives it.
         // ErrorHooks.beforeRethrow runs first.
         return database.executeUpdate(statement);
      } catch (Throwable t) {
         ErrorHooks.beforeRethrow();
         cause = t;
         throw t;
      } finally {
         Closeables.closeFinally(statement, cause);
      }
   }

   // Checks the class name and starts the state flag at 73.
   static {
       // The name "welsara.eq" has 10 characters, and 10 + 585 = 595, so this loop exits.
       while (eq.class.getName().length() + 585 != 595 && (eq.class.getModifiers() & 0x10) != 0){}
       // The state field starts at 0, so initialisation sets it to 73. stateCode then returns 0
       // until something resets state to 0, at which point it returns 121.
       if (getState() == 0) {
           setState(73);
       }
       while (!eq.class.getName().endsWith("elsara.eq")) {}
    }

    private static transient int state;

    public static final void setState(int state) {
        eq.state = state;
    }

    public static final int getState() {
        return eq.state;
    }

    public final static int stateCode() {
        int state = getState();
        if (state == 0) {
            return 121;
        }

        return 0;
    }
}
