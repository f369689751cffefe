package app.collections;

import java.util.Iterator;

public final class LinkedIterator extends NodeRemovalListener implements Iterator {
    public Node2 current;
    public boolean atStart;
    public final LinkedMap map;

    public LinkedIterator(LinkedMap map) {
        this.map = map;
        atStart = true;
    }

    @Override
    public final void onNodeRemoved(Node2 node) {
        if (node == this.current) {
            atStart = (this.current = current.previous) == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (atStart) {
            return map.head != null;
        }
        Node2 current = this.current;
        return current != null && current.next != null;
    }

    @Override
    public final Object next() {
        Node2 next;
        if (atStart) {
            atStart = false;
            next = map.head;
        } else {
            Node2 current = this.current;
            next = current != null ? current.next : null;
        }
        this.current = next;
        return this.current;
    }
}
