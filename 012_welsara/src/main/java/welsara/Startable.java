/*
 * Initializes the constant begin$ by calling its static method, which returns true.
 */
package welsara;

interface Startable {
    boolean begin$ = begin$();

    static boolean begin$() {
        return true;
    }
}
