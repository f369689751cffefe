// Stand-in for the Firebase Realtime Database (not served).
package tasks;

/** Scheduler holding the database clock. */
public class TaskScheduler implements clock.Clock {
    @Override
    public long millis() {
        return System.currentTimeMillis();
    }
}
