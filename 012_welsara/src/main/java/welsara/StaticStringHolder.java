/*
 * Extends BaseValues, adding only a static string field with a numeric-text value.
 */
package welsara;

class StaticStringHolder extends BaseValues {

    protected static transient String tag = "53986";

}
