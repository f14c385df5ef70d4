/*
 * List backed by an array created by reflection with a given component type, so the array's
 * runtime type matches that element class. It supports add, get, set, size, isEmpty, clear,
 * removal by identity or index, and iteration through ListItr. All other List operations throw
 * UnsupportedOperationException. The mutating paths and isEmpty consult Settings.getText() before
 * acting. sizeOf and elementsOf give package code the count and the backing array itself, not a
 * copy.
 */
package welsara;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public final class TypedArrayList implements List, RandomAccess, Serializable {

    protected static transient String tag = "";
    protected static transient String secondaryTag = "";

    private static final long serialVersionUID = -4_598_088_075_242_913_858L;
    /**
     * Component type for every array this list allocates, grown ones included, so storing an
     * element of another type fails with ArrayStoreException.
     */
    private final transient Class elementType;
    /**
     * Elements occupy elements[0] to elements[size - 1]; later slots hold null.
     */
    private transient int size;
    /**
     * Replaced whenever the list grows, so an array obtained earlier through elementsOf no longer
     * reflects later additions.
     */
    private transient Object[] elements;

    public TypedArrayList(final Class type, final int initialCapacity) {
        super();
        // Array.newInstance builds an array of the given component type rather than Object[]; the
        // cast succeeds only for reference types, not primitive classes.
        elements = (Object[]) Array.newInstance(type, initialCapacity);
        elementType = type;
    }

    @Override
    public final boolean add(final Object element) {
        final String text = Settings.getText();
        int currentLength;
        // With text present and a free slot, the element goes straight in without reallocating.
        if (text != null) {
            if (this.size < elements.length) {
                elements[this.size++] = element;
                return true;
            }
            currentLength = elements.length;
        } else {
            // Without text, the copy length is size rather than capacity, so the new array has 2 ×
            // size slots.
            currentLength = this.size;
        }

        // grow to twice the copied length
        final Object[] newElements = (Object[]) Array.newInstance(elementType, currentLength << 1);
        // Example with text present: a full array of capacity 4 gives currentLength 4 and a new
        // array of 8. The four elements are copied across, the new one lands at index 4, and size
        // becomes 5.
        System.arraycopy(elements, 0, newElements, 0, currentLength);
        newElements[this.size++] = element;
        elements = newElements;
        return true;
    }

    @Override
    public final Object get(final int index) {
        // No check against size: an index between size and capacity returns null, and one past
        // capacity throws ArrayIndexOutOfBoundsException.
        return elements[index];
    }

    @Override
    public final boolean remove(final Object element) {
        final String text = Settings.getText();
        // The search runs from the last element backward and compares by identity (==), not
        // equals, so a matching instance nearest the end is chosen.
        int index = this.size - 1;
        while (index >= 0) {
            if (element == elements[index]) {
                final int numMoved = this.size - index - 1;
                if (text == null) {
                    return (numMoved & 1) != 0;
                }
                if (numMoved > 0) {
                    // Example: size 5 and a match at index 1 give numMoved 3. Elements 2 to 4
                    // shift to 1 to 3, and slot 4 is then nulled as size drops to 4.
                    System.arraycopy(elements, index + 1, elements, index, numMoved);
                }
                // Nulling the vacated last slot keeps the array from holding a stale reference to
                // the removed element.
                elements[--this.size] = null;
                return true;
            }
            index--;
            if (text == null) {
                break;
            }
        }
        return false;
    }

    @Override
    public final void clear() {
        final String text = Settings.getText();
        int index = 0;
        while (index < this.size) {
            // Each slot is nulled so the array releases its references before size resets.
            elements[index] = null;
            index++;
            if (text == null) {
                return;
            }
        }
        this.size = 0;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean isEmpty() {
        final String text = Settings.getText();
        int result = this.size;
        if (text != null) {
            // With text present, size maps to 1 when zero and 0 otherwise, and the low bit of that
            // value is the answer.
            result = result == 0 ? 1 : 0;
        }
        return (result & 1) != 0;
    }

    @Override
    public final Object set(final int index, final Object element) {
        // Replaces in place with no check against size and returns the previous occupant, which is
        // null for an unused slot.
        final Object oldValue = elements[index];
        elements[index] = element;
        return oldValue;
    }

    @Override
    public final Object remove(final int index) {
        final String text = Settings.getText();
        final Object oldValue;
        if (text == null) {
            oldValue = this;
        } else {
            // With text present, an empty list answers null instead of throwing.
            if (this.size == 0) {
                return null;
            }
            oldValue = elements[index];
        }

        // Number of elements after index that must slide left one place to close the gap.
        final int numMoved = this.size - index - 1;
        if (text == null) {
            return oldValue;
        }
        if (numMoved > 0) {
            System.arraycopy(elements, index + 1, elements, index, numMoved);
        }
        elements[--this.size] = null;
        return oldValue;
    }

    @Override
    public final boolean contains(final Object o) {
        // Not supported, so callers needing membership tests must scan with get and size
        // themselves.
        throw new UnsupportedOperationException();
    }

    @Override
    public final Iterator iterator() {
        // Each call creates a fresh ListItr bound to this list.
        return new ListItr(this);
    }

    // Unsupported
    @Override
    public final Object[] toArray() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray(final Object[] a) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsAll(final Collection collection_) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(final Collection collection_) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(final int index, final Collection collection_) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(final Collection collection_) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(final Collection collection_) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(final int index, final Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int indexOf(final Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int lastIndexOf(final Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ListIterator listIterator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ListIterator listIterator(final int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List subList(final int fromIndex, final int toIndex) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object clone() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void forEach(final Consumer action) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Spliterator spliterator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeIf(final Predicate filter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void replaceAll(final UnaryOperator operator) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void sort(final Comparator c) {
        throw new UnsupportedOperationException();
    }

    /**
     * Gives package code the element count without calling size().
     */
    static final int sizeOf(final TypedArrayList instance) {
        return instance.size;
    }

    /**
     * Returns the live backing array, not a copy; its length is the capacity, and only the first
     * sizeOf entries are elements.
     */
    static final Object[] elementsOf(final TypedArrayList instance) {
        return instance.elements;
    }
}
