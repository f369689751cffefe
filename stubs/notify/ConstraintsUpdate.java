// Stand-in for WorkManager (androidx.work, not in the pom): the retry result of a worker.
package notify;

/** A worker's retry result. */
public class ConstraintsUpdate {
}
