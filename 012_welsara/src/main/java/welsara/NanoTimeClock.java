/*
 * Implements the Settings time operations on System.nanoTime, so stored values are nanoseconds
 * that are only meaningful as differences within one JVM, not as dates. Millisecond results are
 * converted from nanosecond differences.
 */
package welsara;

import java.util.concurrent.TimeUnit;

final class NanoTimeClock extends Settings {
    public NanoTimeClock() {
    }

    @Override
    public final long currentTime() {
        return System.nanoTime();
    }

    @Override
    public final long elapsedMillisSince(long value) {
        // toMillis truncates, so 1,999,999 ns elapsed reports 1 ms.
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - value);
    }

    @Override
    public final long diffMillis(long left, long right) {
        return TimeUnit.NANOSECONDS.toMillis(right - left);
    }

    @Override
    public final long elapsedNanosSince(long value) {
        return System.nanoTime() - value;
    }

    @Override
    public final long diffNanos(long left, long right) {
        return right - left;
    }

    @Override
    public final long addMillis(long left, long right) {
        // The millisecond offset is converted to nanoseconds before adding, to match the
        // nanosecond base; for example, adding 5 ms adds 5,000,000.
        return left + TimeUnit.MILLISECONDS.toNanos(right);
    }

    static {
        while (!NanoTimeClock.class.getSimpleName().endsWith("")) {
        }

        while (!NanoTimeClock.class.getName().startsWith("welsar")) {
        }
    }
}
