// Stand-in for the server internals (1.8.8) that plugins reach: only what they call.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

/**
 * Named values, as an entity's state is saved.
 */
public class NBTTagCompound {

    private final Map<String, Object> map = new HashMap<>();

    public void setInt(String key, int value) {
        map.put(key, value);
    }

    public int getInt(String key) {
        Object value = map.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void setBoolean(String key, boolean value) {
        map.put(key, value);
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(map.get(key));
    }

    public boolean hasKey(String key) {
        return map.containsKey(key);
    }
}
