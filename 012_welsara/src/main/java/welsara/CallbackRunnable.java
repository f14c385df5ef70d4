package welsara;

final class CallbackRunnable implements Runnable {
   protected final Filter filter;

   @Override
   public final void run() {
      TaskRunner2 runner = (TaskRunner2)GlobalState.holder.instance().get(TaskRunner2.class);
      runner.removeListener(this.filter);
   }

   CallbackRunnable(Filter filter) {
      this.filter = filter;
   }
}
