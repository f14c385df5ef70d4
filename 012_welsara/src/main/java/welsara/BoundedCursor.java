/*
 * Interface for a cursor that reports a count, tests a code at an index, and advances to an index.
 */
package welsara;

interface BoundedCursor {

    int count();

    boolean matches(int code, int idx);

    void advance(int index);
}
