// Stand-in for WorkManager (androidx.work, not in the pom): a constraint tracker.
package trackers;

/** Holds a constraint's current state. */
public class StateTracker {
    public Object currentState;
}
