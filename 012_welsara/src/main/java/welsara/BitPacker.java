/*
 * Base class that pairs a bit source with a fixed shift and mask for combining two values.
 */
package welsara;

abstract class BitPacker {
    private final transient int shift;
    private final transient int mask;

    protected final transient BitSource source;

    protected static transient String text = "";

    BitPacker(final BitSource source, final int shift, final int depth) {
        this.source = source;
        this.shift = shift;
        this.mask = (1 << depth) - 1;
    }

    final int mix(final int selector, final int field) {
        // Subtraction binds before the shift: with shift 3 and depth 2, (200 >> 5) + ((7 & 3) <<
        // 3) = 6 + 24 = 30.
        return (selector >> 8 - this.shift) + ((field & this.mask) << this.shift);
    }
}
