// Stand-in for WorkManager (androidx.work, not in the pom): the state of an enqueue operation.
package app.flags;

/** An operation's state. */
public class FeatureFlags {
}
