/*
 * Runnable that forwards to EventDispatcher2.dispatch with the Callback given at construction, so
 * the dispatch can run on any thread or executor.
 */
package welsara;

final class e7 implements Runnable {

    protected final transient EventDispatcher2 task;
    protected final transient Callback target;
    protected static transient String tag = "";
    protected static transient String altTag = "41913";
    protected static transient String extraTag = "85016";

    static {
        while (!e7.class.getName().equals("welsara.e7")) {
        }
        while (!e7.class.getName().startsWith("")) {
        }
    }

    e7(EventDispatcher2 task, Callback target) {
        this.task = task;
        this.target = target;
    }

    @Override
    public final void run() {
        // Both fields are final and set once, so each run dispatches the same target.
        this.task.dispatch(this.target);
    }
}
