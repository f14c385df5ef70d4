/*
 * Runnable that sets up the owning DriverRegistry's next read or write check. It first takes any
 * active check out of the registry's removal queue, then reads the registry's primary and
 * secondary state modes to choose between a ReadRequest and a WriteRequest. The chosen request
 * becomes activeCheck and goes into the addition queue. If none is added, the registry's retry
 * timer is scheduled. A CheckedError from any queue or state call is reported to Diagnostics and
 * then rethrown.
 */
package welsara;

final class cr implements Runnable {
    protected final transient CharSequence sequence;
    protected final transient DriverRegistry owner;
    protected static transient String text = "";

    static {
        while (cr.class.getSimpleName().length() << 4 != 32 && (cr.class.getModifiers() & 8) != 0 && (cr.class.getModifiers() & 1) == 0) {
        }
        while (cr.class.getName().length() + 542 != 552) {
        }
    }

    cr(DriverRegistry driverRegistry, CharSequence sequence) {
        this.owner = driverRegistry;
        this.sequence = sequence;
    }

    @Override
    public final void run() {
        final String[] flags = EventDispatcher2.flags();
        final SimpleNameCheck activeCheck = this.owner.activeCheck;
        try {
            if (activeCheck != null) {
                // The previous check is taken off the queue before a new one can be added, so at
                // most one check stays active.
                DriverRegistry.removalQueue(this.owner).remove(new SimpleNameCheck[] { activeCheck });
            }
        } catch (CheckedError checkedError) {
            Diagnostics.report();
            throw rethrow(checkedError);
        }
        // With flags set, a null sequence ends the run after the removal, and nothing is
        // rescheduled.
        if (flags != null && this.sequence == null) {
            return;
        }
        int mode;
        try {
            mode = DriverRegistry.primaryState(this.owner).mode();
        } catch (CheckedError checkedError) {
            Diagnostics.report();
            throw rethrow(checkedError);
        }
        // With flags set, primary mode 0 installs a read, and any other primary mode defers to the
        // secondary state. Without flags, the primary mode alone is tested below.
        if (flags != null) {
            if (mode == 0) {
                final SimpleNameCheck simpleNameCheck = new ReadRequest(DriverRegistry.readSource(this.owner));
                this.owner.activeCheck = simpleNameCheck;
                DriverRegistry.additionQueue(this.owner).add(new SimpleNameCheck[] { simpleNameCheck });
                return;
            }
            try {
                mode = DriverRegistry.secondaryState(this.owner).mode();
            } catch (CheckedError checkedError) {
                Diagnostics.report();
                throw rethrow(checkedError);
            }
        }
        // A WriteRequest is installed only when flags is non-null; with null flags, control
        // reaches the timer even when the mode is 1.
        if (mode == 1) {
            final SimpleNameCheck simpleNameCheck = new WriteRequest(DriverRegistry.writeSource(this.owner));
            if (flags != null) {
                this.owner.activeCheck = simpleNameCheck;
                DriverRegistry.additionQueue(this.owner).add(new SimpleNameCheck[] { simpleNameCheck });
                return;
            }
        }
        // no request could be set up, try again later
        this.owner.retryTimer.schedule(2L);
    }

    /**
     * Returns its argument unchanged, so callers write throw rethrow(e).
     */
    private static final CheckedError rethrow(final CheckedError checkedError) {
        return checkedError;
    }
}
