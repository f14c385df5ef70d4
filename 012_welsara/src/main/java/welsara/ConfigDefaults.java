/*
 * Extends ConstantsHolder4 with three static string fields, each initialised empty.
 */
package welsara;

class ConfigDefaults extends ConstantsHolder4 {

    protected static transient String tag = "";
    protected static transient String secondaryTag = "";
    protected static transient String tertiaryTag = "";

}
