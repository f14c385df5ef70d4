/*
 * Passes a stored name and category to EventDispatcher.INSTANCE for listeners taken from a
 * collection. It reads e9's static enabled flag once, before the loop, and that value decides how
 * far the loop goes.
 */
package welsara;

import java.util.Collection;
import java.util.Iterator;

import welsara.api.Events;

final class ListenerNotifyTask implements Runnable {

    protected final transient Collection listeners;
    protected final transient PluginHost handler;
    protected final transient String name;
    protected final transient String category;
    protected static transient String tag = "45308";

    static {
        while (ListenerNotifyTask.class.getSimpleName().length() + 794 != 812) {
        }
        while (ListenerNotifyTask.class.getName().length() + 426 != 452) {
        }
    }

    ListenerNotifyTask(Collection listeners, PluginHost handler, String name, String category) {
        this.listeners = listeners;
        this.handler = handler;
        this.name = name;
        this.category = category;
    }

    @Override
    public final void run() {
        // The flag is read once, so a change to it during the loop does not alter how many
        // listeners this run reaches.
        boolean disabled = e9.isDisabled();
        // An empty collection dispatches nothing.
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            // Every element must be an Events.Listener, or the cast throws ClassCastException.
            Events.Listener listener = (Events.Listener) iterator.next();
            EventDispatcher.INSTANCE.dispatch(listener, this.name, this.category);
            // Only the first listener is notified while listeners are enabled.
            if (!disabled) {
                break;
            }
        }
    }
}
