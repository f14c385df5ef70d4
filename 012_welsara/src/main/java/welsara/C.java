package welsara;

final class C
{
	protected static transient String end;
	protected static transient String start = "97963";

	static {
		// Integrity checks: spin forever if the class was renamed
		while(!C.class.getName().equals("welsara.C")) {}
		end = "";
		while(C.class.getSimpleName().length() << 4 != 16) {}
	}
		public C() {}
	
}
