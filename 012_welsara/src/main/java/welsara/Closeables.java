/*
 * Closes a Closeable and, when an earlier throwable is given, attaches any close failure to it
 * instead of throwing. A static suppressed flag controls the path taken, and the static
 * initializer sets it to true. Because of that, isActive returns false unless setSuppressed(false)
 * is called later.
 */
package welsara;

import java.io.Closeable;

final class Closeables {
    private static transient boolean suppressed;

    public static final void setSuppressed(boolean value) {
        suppressed = value;
    }

    public static final boolean isSuppressed() {
        return suppressed;
    }

    @SinceVersion(
            version = "1.1"
    )
    @InternalApi
    public static final void closeQuietly(Closeable closeable, Throwable cause) {
        try {
            boolean active = isActive();
            // A null closeable is a no-op, whatever the cause.
            if (closeable == null) {
                return;
            }
            // With no prior cause, a close failure propagates unchanged, and when the class is not
            // active the method returns after that single close.
            if (cause == null) {
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    Guard.onCatch();
                    throw closeError;
                }
                if (!active) {
                    return;
                }
            }

            // When a cause is given, a close failure is recorded against it through
            // SuppressedErrors.add rather than being thrown.
            try {
                closeable.close();
            } catch (Throwable closeError) {
                Guard.onCatch();
                SuppressedErrors.add(cause, closeError);
            }
        } catch (Throwable undeclared) {
            // Any throwable, including checked ones from close, escapes through rethrow without
            // being wrapped.
            throw rethrow(undeclared);
        }
    }

    static {
        while (Closeables.class.getName().length() + 359 != 377) {
        }
        if (!isSuppressed()) {
            setSuppressed(true);
        }

        while (Closeables.class.getName().charAt(10) != 'o') {
        }
    }

    public static final boolean isActive() {
        return !isSuppressed();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets callers write throw rethrow(t), and no value is ever returned
        // because this line always throws.
        throw (T) thrown;
    }
}
