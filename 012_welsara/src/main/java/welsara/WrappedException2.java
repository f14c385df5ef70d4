/*
 * Checked exception that only wraps a cause, so callers must catch or declare it.
 */
package welsara;

final class WrappedException2 extends Exception {

    protected static transient String tag = "46912";

    private static final long serialVersionUID = 929_872_118_275_916_521L;

    WrappedException2(final Throwable cause) {
        super(cause);
    }
}
