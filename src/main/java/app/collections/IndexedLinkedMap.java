/*
 * Adds a hash index over LinkedMap's list, so finding a key, and therefore removing it, skips the
 * linear scan. Only append fills the index.
 */
package app.collections;

import java.util.HashMap;

public final class IndexedLinkedMap extends LinkedMap {
    public final HashMap index = new HashMap();

    @Override
    public final LinkedEntry findNode(Object key) {
        return (LinkedEntry) this.index.get(key);
    }

    @Override
    public final Object remove(Object key) {
        Object removed = super.remove(key);
        // This must run after super.remove, which finds the node through this class's findNode and
        // so through the index.
        this.index.remove(key);
        return removed;
    }

    public final Object append(Object key, Object value) {
        LinkedEntry existingNode = findNode(key);
        // A key that is already present keeps its old value, and that value is returned; a new key
        // returns null.
        if (existingNode != null) {
            return existingNode.value;
        }
        LinkedEntry newNode = new LinkedEntry(key, value);
        size++;
        LinkedEntry last = tail;
        if (last == null) {
            head = newNode;
        } else {
            last.next = newNode;
            newNode.previous = last;
        }
        tail = newNode;
        this.index.put(key, newNode);

        return null;
    }
}
