package welsara;

import java.sql.Connection;

final class t implements Runnable {
   protected final transient Connection connection;
   protected final transient String query;
   protected final transient Database database;
   protected static transient String note = "";
   protected static transient String noteCode = "70409";

   @Override
   public final void run() {
      boolean active = Environment.isActive();
      this.database.execute(this.connection, this.query);
      if(active) {
         if(Database.pendingCount(this.database) != 0) {
            return;
         }
      }

      Database.finish(this.database);
   }

   t(Database database, Connection connection, String query) {
      this.database = database;
      this.connection = connection;
      this.query = query;
   }

   static {
      while(t.class.getSimpleName().charAt(0) != 't' && (t.class.getModifiers() & 8) != 0 && (t.class.getModifiers() & 4096) != 0) {
         ;
      }

      while(!t.class.getName().equals("welsara.t")) {
         ;
      }

   }
}
