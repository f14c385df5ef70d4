/*
 * Thread-local that builds each thread's first value lazily from a ValueProvider, so every thread
 * gets its own result of provideValue.
 */
package welsara;

import java.util.Objects;

final class fi<K> extends ThreadLocal<K> {
    static {
        while (!fi.class.getName().startsWith("")) {
        }
        while (fi.class.getSimpleName().length() != 2) {
        }
    }

    private final transient ValueProvider<K> supplier;

    fi(final ValueProvider<K> supplier) {
        // A null supplier is rejected here with NullPointerException rather than on the first get.
        this.supplier = Objects.requireNonNull(supplier);
    }

    @Override
    protected final K initialValue() {
        // ThreadLocal calls this on a thread's first get without a prior set, and again after
        // remove.
        return supplier.provideValue();
    }
}
