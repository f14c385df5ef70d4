/*
 * Static set factories: emptySet casts the shared SetConstants.empty value, and setOf picks
 * between an empty set and an array-backed one.
 */
package welsara;

import java.util.Set;

class EmptySets extends SingletonSets {

    public static final Set emptySet() {
        return (Set) SetConstants.empty;
    }

    public static final Set setOf(final Object[] elements) {
        final String token = CollectionChecks.token();
        // An empty array yields ConfigEntryHolderOne.empty() only when CollectionChecks.token() is
        // null.
        if (token == null && elements.length <= 0) {
            return ConfigEntryHolderOne.empty();
        }
        return ArraySets.toSet(elements);
    }
}
