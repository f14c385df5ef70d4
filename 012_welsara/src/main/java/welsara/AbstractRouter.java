/*
 * Component base that makes subclasses supply their routes as PlayerInfo entries plus a count; one
 * static names array, reached through static accessors, is shared by all subclasses.
 */
package welsara;

abstract class AbstractRouter extends AbstractComponent {
	protected static transient String emptyText = "";
	protected static transient String versionText = "347";
	private static transient String[] names;
	
	static {
		if (getNames() != null) {
			setNames(new String[1]);
		}
	}
	
	public AbstractRouter(PluginHost host) {
		super(host);
	}
	
	public abstract PlayerInfo[] getRoutes();
	
	public abstract int getCount();
	
	public static final void setNames(String... value) {
		names = value;
	}
	
	public static final String[] getNames() {
		return names;
	}
	
}
