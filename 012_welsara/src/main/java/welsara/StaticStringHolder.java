package welsara;

class StaticStringHolder extends BaseValues {

    protected static transient java.lang.String tag = "53986";

}
