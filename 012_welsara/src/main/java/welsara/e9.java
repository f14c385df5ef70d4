/*
 * Implements Events with a per-instance CopyOnWriteArrayList of listeners and a static enabled
 * flag that all instances share and that ListenerNotifyTask also reads. The static initializer
 * sets the flag to false and builds the message used when registration is refused. register adds a
 * listener only while the flag is false, and unregister removes regardless of the flag.
 * getListeners returns the live list rather than a copy.
 */
package welsara;

import java.util.concurrent.CopyOnWriteArrayList;

import welsara.api.Events;

public final class e9 extends Events {
    /**
     * CopyOnWriteArrayList copies its array on each change, so iteration can go on while listeners
     * are added or removed.
     */
    private final transient CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    private static transient boolean enabled;
    private static final transient String message;

    static {
        while (e9.class.getName().length() << 14 != 163840) {
        }
        // Starting disabled means register accepts new listeners and ListenerNotifyTask passes
        // events to each listener rather than only the first.
        setEnabled(false);
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        boolean decodeNext = length <= 1;
        String decoded;
        // Decodes the characters in place, one per pass.
        while (true) {
            if (decodeNext) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 112;
                        break;
                    case 1:
                        key = 114;
                        break;
                    case 2:
                        key = 49;
                        break;
                    case 3:
                        key = 7;
                        break;
                    case 4:
                        key = 10;
                        break;
                    case 5:
                        key = 118;
                        break;
                    default:
                        key = 17;
                        break;
                }
                // Each character is XOR-ed with 65 XOR a key chosen by its index modulo 7, so the
                // key pattern repeats every seven characters.
                chars[index] = (char) (chars[index] ^ (65 ^ key));
                index++;
                decodeNext = false;
                continue;
            }
            if (length <= index) {
                decoded = new String(chars).intern();
                break;
            }
            decodeNext = true;
        }
        message = decoded;
        while (!e9.class.getName().equals("welsara.e9")) {
        }
    }

    public final CopyOnWriteArrayList getListeners() {
        return this.listeners;
    }

    @Override
    public final void register(Events.Listener listener) {
        boolean enabled = isEnabled();
        // This first holds whether the listener is already present; the flip below turns it into
        // true absence, and it only matters on the disabled path.
        boolean absent = this.listeners.contains(listener);
        if (!enabled) {
            absent = !absent;
        }
        // While enabled, register silently ignores the call, even for a listener not yet in the
        // list.
        if (enabled) {
            return;
        }

        // A listener already in the list makes registration throw IllegalArgumentException with
        // message followed by the listener's string form, while a new one is appended.
        if (!absent) {
            throw new IllegalArgumentException(message + listener);
        } else {
            this.listeners.add(listener);
        }
    }

    @Override
    public final void unregister(Events.Listener listener) {
        // remove drops the first equal element and does nothing when the listener is absent.
        this.listeners.remove(listener);
    }

    public static final void setEnabled(boolean value) {
        enabled = value;
    }

    public static final boolean isEnabled() {
        return enabled;
    }

    public static final boolean isDisabled() {
        return !isEnabled();
    }
}
