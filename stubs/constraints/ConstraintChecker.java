// Stand-in for WorkManager (androidx.work, not in the pom): the tracker of a work spec's constraints.
package constraints;

import android.content.Context;

import java.util.List;

/** Tracks the constraints of work specs; with no trackers every constraint counts as met. */
public class ConstraintChecker {

    public ConstraintChecker(Context context, Object taskExecutor, Object callback) {
    }

    public void track(List<?> workSpecs) {
    }

    public boolean allMet(String workSpecId) {
        return true;
    }
}
