// Stand-in for WorkManager (androidx.work, not in the pom): an enqueue operation.
package app.operation;

import app.flags.OperationState;

/** An enqueue operation and its in-progress state. */
public interface Operation {
    OperationState IN_PROGRESS = new OperationState();
}
