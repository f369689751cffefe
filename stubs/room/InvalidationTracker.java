// Stand-in for Room (androidx.room, used by WorkManager; not in the pom): the tracker of changed tables.
package room;

import java.util.concurrent.atomic.AtomicBoolean;

import collection.EntryIterator;

/** Tracks table changes for observers; nothing is tracked here. */
public class InvalidationTracker {
    public TrackedDatabase database = new TrackedDatabase();
    public final AtomicBoolean pendingRefresh = new AtomicBoolean();
    public final ObserverMap observerMap = new ObserverMap();
    public final Statement cleanupStatement = new Statement();

    public boolean isReady() {
        return false;
    }

    /** The registered observers. */
    public static class ObserverMap {
        public EntryIterator iterator() {
            return new EntryIterator();
        }
    }

    /** The statement that clears the modification log. */
    public static class Statement {
        public void execute() {
        }
    }
}
