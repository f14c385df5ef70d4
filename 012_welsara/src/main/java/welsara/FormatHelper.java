package welsara;

final class FormatHelper {

    protected static final transient TextFormatter formatter;
    private static transient java.lang.String value;

    static {
        if (getValue() != null) {
            setValue("");
        }
        formatter = new TextFormatter((Object) null);
    }

    public static final String format(final Object[] vararg, final java.lang.String pad) {
        return formatter.format(vararg, pad);
    }

    public static final void setValue(final java.lang.String p) {
        value = p;
    }

    public static final java.lang.String getValue() {
        return value;
    }
}
