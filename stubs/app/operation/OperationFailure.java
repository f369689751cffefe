// Stand-in for WorkManager (androidx.work, not in the pom): the failure state of an operation.
package app.operation;

import app.flags.OperationState;

/** A failed operation with its cause. */
public class OperationFailure extends OperationState {
    public Throwable throwable;
}
