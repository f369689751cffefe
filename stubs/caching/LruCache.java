// Stand-in for an LRU cache: only a library role of FilterProcessor uses it.
package caching;

import java.util.LinkedHashMap;

/** Keeps the most recently used entries up to a count. */
public class LruCache {

    private final LinkedHashMap<String, Object> entries = new LinkedHashMap<>(16, 0.75f, true);
    private final int maxSize;

    public LruCache(int maxSize) {
        this.maxSize = maxSize;
    }

    public Object remove(String key) {
        return entries.remove(key);
    }
}
