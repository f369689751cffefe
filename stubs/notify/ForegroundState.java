// Stand-in for WorkManager (androidx.work, not in the pom): a worker's foreground notification info.
package notify;

/** A worker's foreground notification. */
public class ForegroundState {
}
