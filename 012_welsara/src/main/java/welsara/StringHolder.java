/*
 * Declares an empty package-private class that holds no state.
 */
package welsara;

class StringHolder {
}
