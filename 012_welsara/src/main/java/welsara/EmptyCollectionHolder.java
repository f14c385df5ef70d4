/*
 * Extends EmptySets, adding only a static string field with a numeric-text value.
 */
package welsara;

class EmptyCollectionHolder extends EmptySets {

    protected static transient String tag = "21625";

}
