package welsara;

final class ConstantsHolder3 {

    protected static transient java.lang.String value = "";
    protected static transient java.lang.String tag = "";
    protected static transient java.lang.String secondaryTag = "4408";

    public ConstantsHolder3() {}
}
