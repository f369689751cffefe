// Stand-in for WorkManager (androidx.work, not in the pom): ListenableWorker.Result.Failure, a worker's failure result.
package work;

/** A worker's result. */
public class FailureResult {
}
