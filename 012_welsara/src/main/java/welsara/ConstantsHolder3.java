/*
 * Final holder of three static strings, two initially empty, with a public no-argument
 * constructor.
 */
package welsara;

final class ConstantsHolder3 {

    protected static transient String value = "";
    protected static transient String tag = "";
    protected static transient String secondaryTag = "4408";

    public ConstantsHolder3() {}
}
