/*
 * Keeps key-value entries in a doubly linked list in insertion order and finds them by scanning
 * from head. Removal notifies every registered iterator before unlinking the node, so an iterator
 * standing on it can still step back through its previous link. Iterators are held as weak keys,
 * so they leave the listener set once nothing else references them. Equality, hashing and the
 * string form all walk the entries through these iterators.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LinkedMap implements Iterable {
    public LinkedEntry head;
    public LinkedEntry tail;
    /**
     * Holds the iterators handed out by iterator(); the Boolean values are never read.
     */
    public final WeakHashMap listeners = new WeakHashMap();
    public int size = 0;

    public LinkedEntry findNode(Object key) {
        LinkedEntry node;
        // Linear scan that returns null when no node's key equals the argument, including on an
        // empty list.
        for (node = this.head; node != null && !node.key.equals(key); node = node.next) {
        }

        return node;
    }

    public Object remove(Object key) {
        LinkedEntry node = findNode(key);
        if (node == null) {
            return null;
        } else {
            this.size--;
            // Listeners run while the node still links to its neighbours, so an iterator parked on
            // it can move to node.previous.
            if (!listeners.isEmpty()) {

                Set<NodeRemovalListener> listenerSet = (Set<NodeRemovalListener>) listeners.keySet();
                for (NodeRemovalListener listener : listenerSet) {
                    listener.onNodeRemoved(node);
                }
            }
            LinkedEntry pre = node.previous;
            LinkedEntry suc = node.next;
            if (pre != null) {
                pre.next = suc;
            } else {
                head = suc;
            }

            if (node.next != null) {
                node.next.previous = pre;
            } else {
                tail = pre;
            }

            node.next = null;
            node.previous = null;
            return node.value;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof LinkedMap)) {
            return false;
        }

        // Different sizes mean the maps are unequal without walking them; otherwise entries are
        // compared pairwise in list order.
        if (!(size == ((LinkedMap) o).size)) {
            return false;
        }

        Iterator<Map.Entry> iterator = iterator();
        Iterator<Map.Entry> other = ((Iterable<Map.Entry>) o).iterator();

        while (iterator.hasNext() && other.hasNext()) {
            Map.Entry one = iterator.next();
            Map.Entry two = other.next();
            if ((one == null && two != null) || (one != null && !one.equals(two))) {
                return false;
            }
        }
        return !iterator.hasNext() && !other.hasNext();
    }

    @Override
    public final int hashCode() {
        // The sum of entry hashes does not depend on entry order.
        int result = 0;
        Iterator<Map.Entry> iterator = this.iterator();

        while (iterator.hasNext()) {
            result += iterator.next().hashCode();
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Map.Entry> iterator = this.iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = iterator.next();
            builder.append(entry.toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    @Override
    public final Iterator iterator() {
        // Each call registers the new iterator so that remove() will notify it.
        MapIterator iterator = new MapIterator(this.head, this.tail, 0);
        this.listeners.put(iterator, Boolean.FALSE);
        return iterator;
    }
}
