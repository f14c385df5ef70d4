/*
 * Wraps a fair Semaphore of 10000 permits. acquire and release move one permit, while acquireAll
 * and releaseAll move all 10000, so acquireAll waits until every single permit is back. The shared
 * unlimited instance is an UnlimitedPermitLimiter built without a semaphore.
 */
package welsara;

import java.util.concurrent.Semaphore;

class PermitLimiter {
    protected static final transient PermitLimiter unlimited;
    private final transient Semaphore permits;
    protected static transient String tag = "107";
    protected static transient String altTag = "";

    public void acquire() {
        // The call keeps waiting through thread interrupts instead of throwing
        // InterruptedException.
        this.permits.acquireUninterruptibly();
    }

    public void release() {
        this.permits.release();
    }

    public void acquireAll() {
        this.permits.acquireUninterruptibly(10000);
    }

    public void releaseAll() {
        this.permits.release(10000);
    }

    public PermitLimiter() {
        this(true);
    }

    static {
        while (!PermitLimiter.class.getSimpleName().equals("PermitLimiter")) {
        }
        unlimited = new UnlimitedPermitLimiter(false);
        while (PermitLimiter.class.getName().length() != 21) {
        }
    }

    PermitLimiter(boolean doLimit) {
        // The base methods dereference permits, so a limiter built with false depends on a
        // subclass overriding all four, as UnlimitedPermitLimiter does.
        this.permits = doLimit ? new Semaphore(10000, true) : null;
    }
}
