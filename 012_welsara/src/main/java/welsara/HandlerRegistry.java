/*
 * Builds a registry of SubCommand2 handlers at construction and dispatches commands to them by
 * name. The constructor instantiates handlers through the context's instantiator, passing the
 * context as the PluginHost argument, then indexes them into a name map, so handlers and the map
 * must exist before indexByName runs. A static state shared by all registries gates dispatch and
 * decides how much gets indexed.
 */
package welsara;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract class HandlerRegistry extends AbstractComponent {
	private final transient Collection handlers;
	private final transient Map byName;
	private static transient int state;
	
	static {
		if (getFlag() != 0) {
			setState('Q');
		}
	}
	
	public HandlerRegistry(PluginHost baseBans) {
		super(baseBans);
		this.handlers = this.createHandlers();
		this.byName = new HashMap();
		this.indexByName();
	}
	
	public Collection createHandlers() {
		int current = getState();
		List list = this.context.getInstantiator().instantiateAll(SubCommand2.class,
				new Class[] { PluginHost.class }, this.context);
		if (AbstractComponent.getCounter() != 0) {
			current += 1;
			setState(current);
		}
		return list;
	}
	
	public void invokeOn(SubCommand2 command, PlayerInfo sender, String... args) {
		SubCommand2 sC = command;
		sC.execute(sender, args);
	}
	
	public void dispatch(PlayerInfo sender, String name, String... args) {
		int current = getState();
		PlayerInfo s = sender;
		String n = name;
		String[] a = args;
		SubCommand2 command = this.findByName(n);
		// Nothing runs when state is 0 or the name has no handler.
		if (current == 0 || command == null)
			return;
		this.invokeOn(command, s, a);
	}
	
	public final SubCommand2 findByName(String name) {
		return (SubCommand2) this.byName.get(name);
	}
	
	public final Collection getHandlers() {
		return this.handlers;
	}
	
	final void indexByName() {
		Collection handlers;
		handlers = this.handlers;
		int flag = getFlag();
		Map byName;
		byName = this.byName;
		if (flag == 0 && handlers == null)
			throw new IllegalStateException();
		for (Object e : handlers) {
			final SubCommand2 h = (SubCommand2) e;
			// A later handler with the same name replaces an earlier one in the map.
			byName.put(h.getName(), h);
			if (flag != 0) {
				int ticks = AbstractComponent.getTicks();
				ticks++;
				AbstractComponent.setTicks(ticks);
				break;
			}
		}
	}
	
	public static final void setState(int value) {
		state = value;
	}
	
	public static final int getState() {
		return state;
	}
	
	// Non-zero only while no state has been set.
	public static final int getFlag() {
		int current = getState();
		if (current == 0)
			return 'Y';
		return 0;
	}
	
}
