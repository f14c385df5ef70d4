/*
 * Base Check whose state answers are fixed: always ready and open, never closed, and final so
 * subclasses cannot change them.
 */
package welsara;

abstract class AbstractToggle implements Check {
	protected static transient String emptyText = "";
	protected static transient String blankText = "";
	protected static transient String spareText = "";
	
	@Override
	public final boolean isReady() {
		return true;
	}
	
	@Override
	public final boolean isClosed() {
		return false;
	}
	
	@Override
	public final boolean isOpen() {
		return true;
	}
	
}
