// Stand-in for Room (androidx.room, used by WorkManager; not in the pom): WorkManager's database.
package app.database;

import android.database.Cursor;
import android.database.MatrixCursor;

/** WorkManager's database; it holds no rows here, so every query returns an empty cursor. */
public class SqlDatabase {

    /**
     * Empty here; Room throws when this is called on the main thread.
     */
    public void assertNotMainThread() {
    }

    public Cursor query(SqlQuery query) {
        return new MatrixCursor(new String[] {"value"});
    }
}
