/*
 * Startable operation taking two untyped arguments; its ready constant is always true.
 */
package welsara;

interface BinaryFunction extends Startable {
	
	public static final boolean ready = computeReady();
	
	public static boolean computeReady() {
		return true;
	}
	
	Object apply(Object t, Object u);
}
