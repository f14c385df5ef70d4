/*
 * Creates IntTriple instances from three ints. The public constructor takes a SyntheticMarker only
 * to reach the private no-argument constructor and ignores its value.
 */
package welsara;

final class RangeFactory {
    protected static transient String tag = "36180";
    protected static transient String altTag = "";

    private RangeFactory() {
    }

    public final IntTriple createTriple(int first, int second, int third) {
        return new IntTriple(first, second, third);
    }

    public RangeFactory(SyntheticMarker marker) {
        this();
    }

    static {
        while (RangeFactory.class.getName().length() != 20) {
        }
        while (!RangeFactory.class.getSimpleName().startsWith("")) {
        }
    }
}
