// Stand-in for WorkManager (androidx.work, not in the pom): the failure state of an operation.
package app.operation;

import app.flags.FeatureFlags;

/** A failed operation with its cause. */
public class OperationFailure extends FeatureFlags {
    public Throwable throwable;
}
