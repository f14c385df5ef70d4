/*
 * Runnable that, when run, scans classes from the location holding Bootstrap, using the stored
 * task.
 */
package welsara;

final class DeferredTask implements Runnable {
   protected final Bootstrap task;

   DeferredTask(Bootstrap task) {
      this.task = task;
   }

   @Override
   public final void run() {
      ClassScanner scanner = new ClassScanner(this.task);
      scanner.loadClasses(ClassScanner.getClassLocation(Bootstrap.class));
   }
}
