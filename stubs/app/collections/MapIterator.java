// Stand-in for androidx.arch.core.internal.SafeIterableMap.AscendingIterator (restricted in arch-core) under the name the app.collections copies use.
package app.collections;

import java.util.Iterator;

/** Walks a linked map from its first node to its last; it yields nothing here. */
public class MapIterator extends NodeRemovalListener implements Iterator<Object> {

    public MapIterator(LinkedEntry start, LinkedEntry expectedEnd, int kind) {
    }

    @Override
    public void onNodeRemoved(LinkedEntry node) {
    }

    @Override
    public boolean hasNext() {
        // Always false here; arch-core's iterator walks the entries.
        return false;
    }

    @Override
    public Object next() {
        throw new java.util.NoSuchElementException();
    }
}
