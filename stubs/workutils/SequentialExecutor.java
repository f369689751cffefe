// Stand-in for WorkManager (androidx.work, not in the pom): its serial executor.
package workutils;

/** Runs tasks one after the other. */
public class SequentialExecutor {
    public void scheduleNext() {
    }
}
