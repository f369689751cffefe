// Stand-in for WorkManager (androidx.work, not in the pom): the updater of a worker's foreground notification.
package notify;

/** Sets a worker's foreground notification. */
public interface ForegroundSetter {
}
