// Stand-in for WorkManager (androidx.work, not in the pom): a worker result.
package work;

/** A worker's result. */
public class FailureResult {
}
