// Stand-in for WorkManager (androidx.work, not in the pom): its runtime with the work database.
package runtime;

import android.content.Context;

import model.WorkSpecRecord;

/** The WorkManager instance; its database holds no work specs. */
public class WorkRuntime {

    private static final WorkRuntime INSTANCE = new WorkRuntime();
    public final WorkDatabase database = new WorkDatabase();

    public static WorkRuntime getInstance(Context context) {
        return INSTANCE;
    }

    /** The work database. */
    public static class WorkDatabase {
        public WorkSpecs workSpecs() {
            return new WorkSpecs();
        }
    }

    /** The work-spec table. */
    public static class WorkSpecs {
        public WorkSpecRecord find(String id) {
            return null;
        }
    }
}
