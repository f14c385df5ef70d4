/*
 * Creates one shared Holder, passing a null argument, when the class is first initialized.
 */
package welsara;

final class HolderConfig {

    protected static final transient Holder holder;

    protected static transient String text = "64398";
    protected static transient String label = "";

    static {
        holder = new Holder(null);
    }
}
