package net.zenrenex.bundles.utils.set;

/**
 * One placeholder of a message, such as "%player%", and the value that replaces it.
 */
public class ObjectSet {

    private final String key;
    private final Object value;

    public ObjectSet(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
