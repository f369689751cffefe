// Stand-in for the Firebase Realtime Database (not served).
package core;

import java.util.concurrent.atomic.AtomicLong;

/** Generates increasing ids. */
public class IdGenerator {
    private final AtomicLong next = new AtomicLong();

    public long nextId() {
        return next.getAndIncrement();
    }
}
