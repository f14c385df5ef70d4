package welsara;

class ConfigDefaults extends ConstantsHolder4 {

    protected static transient java.lang.String tag = "";
    protected static transient java.lang.String secondaryTag = "";
    protected static transient java.lang.String tertiaryTag = "";

}
