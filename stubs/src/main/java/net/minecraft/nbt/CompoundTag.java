// Stand-in for Minecraft's CompoundTag: named values, saved data of an entity.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    /**
     * Stores any object, unlike Minecraft's CompoundTag, which holds only Tag values.
     */
    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }
}
