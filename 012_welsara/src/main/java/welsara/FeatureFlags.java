/*
 * Holds one eagerly created FeatureFlags instance whose isEnabled always returns true, because the
 * flag is a constant.
 */
package welsara;

final class FeatureFlags {

    protected static final transient FeatureFlags INSTANCE;

    protected static transient String text = "";

    static {
        INSTANCE = new FeatureFlags();
    }

    private static final boolean enabled = true;

    public final boolean isEnabled() {
        return enabled;
    }

    private FeatureFlags() {
    }

}
