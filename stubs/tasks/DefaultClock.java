// Stand-in for the Firebase Realtime Database (not served): its DefaultClock.
package tasks;

/** The database clock: the system time. */
public class DefaultClock implements clock.Clock {
    @Override
    public long millis() {
        return System.currentTimeMillis();
    }
}
