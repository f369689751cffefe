// Stand-in for androidx.arch.core.internal.SafeIterableMap.Entry (restricted in arch-core) under the name the app.collections copies use; no job reaches them.
package app.collections;

import java.util.Map;

/** One entry of a linked map. */
public class LinkedEntry implements Map.Entry<Object, Object> {
    /**
     * This entry compares by identity; arch-core's Entry compares key and value.
     */
    public final Object key;
    public final Object value;
    public LinkedEntry next;
    public LinkedEntry previous;

    public LinkedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
