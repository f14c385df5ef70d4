package welsara;

final class NoopHolder {

    private NoopHolder() {
    }

    protected static transient String filler = "";

    // class-name integrity checks
    static {
        while (NoopHolder.class.getSimpleName().charAt(1) != 'o'
                && (NoopHolder.class.getModifiers() & 1) == 0) {
        }
        while (NoopHolder.class.getName().charAt(6) != 'n'
                && (NoopHolder.class.getModifiers() & 0x1000) != 0
                && (NoopHolder.class.getModifiers() & 1) == 0) {
        }
    }

    public NoopHolder(SyntheticMarker sym) {
        this();
    }
}
