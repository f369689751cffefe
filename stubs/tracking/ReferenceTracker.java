// Stand-in for the Firebase Realtime Database (not served).
package tracking;

import java.lang.ref.ReferenceQueue;

import core.IdGenerator;
import text.TrackedReference;

/** Tracks references to transactions. */
public class ReferenceTracker {
    public final Object queue = new ReferenceQueue<Object>();
    public final Object first;
    public final Object second;
    public final IdGenerator ids;
    public final int kind;

    public ReferenceTracker(Object first, Object second, IdGenerator ids, int kind) {
        this.first = first;
        this.second = second;
        this.ids = ids;
        this.kind = kind;
    }

    public void cleanup(TrackedReference reference) {
    }
}
