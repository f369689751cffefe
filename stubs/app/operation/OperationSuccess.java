// Stand-in for WorkManager (androidx.work, not in the pom): the success state of an operation.
package app.operation;

import app.flags.OperationState;

/** A finished operation. */
public class OperationSuccess extends OperationState {
}
