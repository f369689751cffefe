// Stand-in for WorkManager (androidx.work, not in the pom): an enqueue operation.
package app.operation;

import app.flags.FeatureFlags;

/** An enqueue operation and its in-progress state. */
public interface Operation {
    FeatureFlags IN_PROGRESS = new FeatureFlags();
}
