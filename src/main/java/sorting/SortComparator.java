package sorting;

import java.util.Comparator;

import app.model.DocumentItem;
import thumbnails.PagePart;

/**
 * Orders list entries by kind: 2 documents newest first, 3 documents oldest first (by the time
 * their file was last changed), 8 cached PDF page images in the order they were made.
 */
public class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (this.kind) {
            case 2:
                // Second before first reverses the order, giving newest first. Long.compare avoids
                // the overflow a subtraction could hit.
                return Long.compare(((DocumentItem) second).lastModified, ((DocumentItem) first).lastModified);
            case 3:
                return Long.compare(((DocumentItem) first).lastModified, ((DocumentItem) second).lastModified);
            default:
                // Any kind other than 2 or 3 casts to PagePart, so a mixed list throws
                // ClassCastException.
                return Integer.compare(((PagePart) first).cacheOrder, ((PagePart) second).cacheOrder);
        }
    }
}
