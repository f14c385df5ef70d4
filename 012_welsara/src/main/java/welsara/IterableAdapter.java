/*
 * Adapts an IteratorSource to Iterable so it can drive a for-each loop. Each iterator() call is
 * delegated to the source given at construction.
 */
package welsara;

import java.util.Iterator;

public final class IterableAdapter implements Iterable, Markable {

    protected static transient String tag = "49685";

    protected final transient IteratorSource source;

    public IterableAdapter(final IteratorSource source) {
        super();
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return this.source.iterator();
    }
}
