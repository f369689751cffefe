/*
 * Walks a LinkedMap from head to tail and returns the entry nodes themselves. It stays usable when
 * the node it stands on is removed, through the map's removal notice.
 */
package app.collections;

import java.util.Iterator;

public final class LinkedIterator extends NodeRemovalListener implements Iterator {
    public LinkedEntry current;
    public boolean atStart;
    public final LinkedMap map;

    public LinkedIterator(LinkedMap map) {
        this.map = map;
        atStart = true;
    }

    @Override
    public final void onNodeRemoved(LinkedEntry node) {
        if (node == this.current) {
            // Steps back to the previous node; if there is none, atStart makes next() restart at
            // head.
            atStart = (this.current = current.previous) == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (atStart) {
            return map.head != null;
        }
        LinkedEntry current = this.current;
        return current != null && current.next != null;
    }

    @Override
    public final Object next() {
        LinkedEntry next;
        if (atStart) {
            atStart = false;
            next = map.head;
        } else {
            LinkedEntry current = this.current;
            // Past the end, next() returns null instead of throwing.
            next = current != null ? current.next : null;
        }
        this.current = next;
        return this.current;
    }
}
