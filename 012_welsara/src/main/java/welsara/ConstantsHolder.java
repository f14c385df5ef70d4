package welsara;

class ConstantsHolder extends ConfigStrings {
	protected static transient String unusedString = "39273";
}
