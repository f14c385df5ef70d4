/*
 * Holds one shared TextFormatter, built with a null argument when the class loads, and forwards
 * every format call to it. It also keeps a settable static string with a plain getter and setter.
 */
package welsara;

final class FormatHelper {

    protected static final transient TextFormatter formatter;
    private static transient String value;

    static {
        if (getValue() != null) {
            setValue("");
        }
        formatter = new TextFormatter((Object) null);
    }

    public static final String format(final Object[] vararg, final String pad) {
        return formatter.format(vararg, pad);
    }

    public static final void setValue(final String p) {
        value = p;
    }

    public static final String getValue() {
        return value;
    }
}
