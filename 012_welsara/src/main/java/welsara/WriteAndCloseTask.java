/*
 * Runnable that opens a command context from the holder's manager database, writes its string
 * under Category.MESSAGE and then closes the context.
 */
package welsara;

final class WriteAndCloseTask implements Runnable {
   protected final transient String value;
   protected final transient TaskHolder holder;

   WriteAndCloseTask(TaskHolder holder, String value) {
      this.holder = holder;
      this.value = value;
   }

   @Override
   public final void run() {
      String[] flags = EventDispatcher2.getFlags();
      CommandContext context = this.holder.manager.database.openContext();

      try {
         context.write(Category.MESSAGE, this.value);
      } finally {
         if (flags == null || context != null) {
            context.close();
         }
      }

   }
}
