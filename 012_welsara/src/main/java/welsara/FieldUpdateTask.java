package welsara;

import java.util.Collection;

final class FieldUpdateTask extends AbstractTask implements Callback {
   protected final transient TaskRunner2 target;
   protected static transient String label = "44673";
   protected static transient String label2 = "";

   FieldUpdateTask(TaskRunner2 target) {
      super(1);
      this.target = target;
   }

   @Override
   public final Object invoke(Object query) {
      this.run((CommandContext) query);
      return StringConstants2.instance;
   }

   public final void run(CommandContext query) {
      TaskRunner2.setTimestamp(this.target, query.fetchUpdates((Collection) TaskRunner2.getListeners(this.target), TaskRunner2.getTimestamp(this.target)));
   }
}
