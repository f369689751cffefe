// Stand-in for the Firebase Realtime Database (not served).
package text;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A reference the tracker cleans up after collection. */
public class TrackedReference extends WeakReference<Object> {
    public TrackedReference(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
