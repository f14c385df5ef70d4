/*
 * Stateless list iterator over no elements, shared as one instance. It reports no next or previous
 * element and sits at index 0 with previousIndex -1. next and previous throw
 * NoSuchElementException. remove, set and add throw UnsupportedOperationException carrying a
 * message built once in the static initializer.
 */
package welsara;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class EmptyListIterator implements ListIterator, Markable {

    /**
     * Shared instance; it holds no per-use state, so one object serves every caller.
     */
    protected static final transient EmptyListIterator instance;
    private static final transient String message;
    protected static transient String tag = "";

    static {
        final char[] chars = "".toCharArray();
        int index = 0;
        // each character is XOR-masked with a position-dependent key
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 75;
                    break;
                case 1:
                    key = 62;
                    break;
                case 2:
                    key = 21;
                    break;
                case 3:
                    key = 66;
                    break;
                case 4:
                    key = 24;
                    break;
                case 5:
                    key = 71;
                    break;
                default:
                    key = 104;
                    break;
            }
            // The mask applied is 33 ^ key rather than key itself, and key repeats every seven
            // positions because it is chosen by index % 7.
            chars[index] = (char) (chars[index] ^ (33 ^ key));
            index++;
        } while (index < chars.length);
        // The unmasked text is interned and becomes the message for the exceptions thrown by
        // remove, set and add.
        message = new String(chars).intern();
        instance = new EmptyListIterator();
    }

    /**
     * Private, so the static initializer creates the only instance shown here.
     */
    private EmptyListIterator() {
        super();
    }

    @Override
    public final boolean hasNext() {
        return false;
    }

    /**
     * Declared to return Void because the method only throws; the covariant return type still
     * satisfies ListIterator.next.
     */
    @Override
    public final Void next() {
        throw new NoSuchElementException();
    }

    @Override
    public final boolean hasPrevious() {
        return false;
    }

    @Override
    public final Void previous() {
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        // nextIndex 0 and previousIndex -1 describe a cursor at the start of an empty list, as the
        // ListIterator contract requires.
        return 0;
    }

    @Override
    public final int previousIndex() {
        return -1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public final void set(final Object obj) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public final void add(final Object obj) {
        throw new UnsupportedOperationException(message);
    }

}
