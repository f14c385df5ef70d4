/*
 * Runnable that hands one Entry to listeners from a collection through EventDispatcher.instance.
 * Whether delivery continues past the first listener depends on ListenerRegistry.isDisabled().
 */
package welsara;

import java.util.Collection;

import welsara.api.Entry;
import welsara.api.Events;

final class ListenerNotifier implements Runnable {

    protected static transient String tag = "12517";

    protected final transient Collection collection;
    protected final transient Entry entry;

    ListenerNotifier(final Collection collection, final Entry entry) {
        super();
        this.collection = collection;
        this.entry = entry;
    }

    @Override
    public final void run() {
        // Sampled once before the loop, so a change made while listeners run only affects the next
        // run().
        final boolean proceed = ListenerRegistry.isDisabled();

        // The cast assumes every element is an Events.Listener; any other element fails with
        // ClassCastException during iteration.
        for (Events.Listener listener : (Iterable<Events.Listener>) this.collection) {
            EventDispatcher.instance.dispatch(listener, this.entry);
            // only the first listener is notified unless the flag is set
            if (!proceed) {
                break;
            }
        }
    }
}
