// Stand-in for WorkManager (androidx.work, not in the pom): Operation.State, the state of an enqueue operation.
package app.flags;

/** An operation's state. */
public class OperationState {
}
