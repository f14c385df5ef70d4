/*
 * Computes a size for an input index from the owner Context. It chooses between a mode lookup
 * result and the size of a primary, secondary or default value, depending on Context.debug() and
 * two lookups on mode.
 */
package welsara;

final class OffsetCalculator extends BaseOffset {

    protected final transient Context owner;

    OffsetCalculator(final Context owner) {
        super(owner);
        this.owner = owner;
    }

    final int computeSize(final int input) throws SizeException {
        final boolean debug = Context.debug();
        int result = Context.resolve(this.owner).lookup(this.mode, 0);
        if (debug) {
            if (result == 0) {
                return Context.resolve(this.owner).size(primaryValues[input]) + 2;
            }
            result = Context.resolve(this.owner).lookup(this.mode, 1);
        }

        // With debug off, the first lookup result is returned unchanged.
        if (!debug) {
            return result;
        }
        if (result == 0) {
            return Context.resolve(this.owner).size(this.secondaryValues[input]) + 2 + 8;
        }
        // Example: debug on, with lookup(mode, 0) and lookup(mode, 1) both nonzero, gives
        // size(defaultValue) + 18.
        return Context.resolve(this.owner).size(this.defaultValue) + 2 + 8 + 8;
    }
}
