// Stand-in for WorkManager (androidx.work, not in the pom): ListenableWorker.Result.Retry, a worker's retry result.
package work;

/** A worker's result. */
public class RetryResult {
}
