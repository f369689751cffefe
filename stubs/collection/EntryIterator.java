// Stand-in for androidx.arch.core's SafeIterableMap iterator (restricted in the library): only a library kind of com.bumptech.glide.LibraryJobRunnable uses it.
package collection;

import java.util.Iterator;

/** Iterates an observer map; the map here is empty. */
public class EntryIterator implements Iterator<Object> {
    public boolean hasNext() {
        return false;
    }

    public Object next() {
        throw new java.util.NoSuchElementException();
    }
}
