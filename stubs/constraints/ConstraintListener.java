// Stand-in for WorkManager (androidx.work, not in the pom): a constraint controller told of tracker changes.
package constraints;

/** Hears a constraint tracker's state. */
public class ConstraintListener {
    public Object currentValue;
    public Object callback;

    public void updateCallback(Object callback, Object value) {
    }
}
