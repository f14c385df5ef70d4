/*
 * Returns an immutable one-element Set through Collections.singleton, which also accepts null as
 * the element.
 */
package welsara;

import java.util.Collections;
import java.util.Set;

class SingletonSets {
    protected static transient String tag = "30565";

    public static final Set singleton(Object value) {
        return Collections.singleton(value);
    }

    static {
        while (!SingletonSets.class.getName().startsWith("")) {
        }
        while (SingletonSets.class.getName().length() + 962 != 983) {
        }
    }
}
