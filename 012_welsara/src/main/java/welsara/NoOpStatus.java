/*
 * Base Check whose answers are fixed and final: never active, always default, never strict.
 */
package welsara;

abstract class NoOpStatus implements Check {

    protected static transient String tag = "69126";

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean isDefault() {
        return true;
    }

    @Override
    public final boolean isStrict() {
        return false;
    }
}
