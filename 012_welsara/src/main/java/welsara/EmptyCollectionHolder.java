package welsara;

class EmptyCollectionHolder extends EmptySets {

    protected static transient java.lang.String tag = "21625";

}
