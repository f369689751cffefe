// Stand-in for Room (androidx.room, used by WorkManager; not in the pom): the database an invalidation tracker watches.
package room;

import android.database.Cursor;
import android.database.MatrixCursor;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import query.SqlQuery;
import sqlite.DatabaseWrapper;

/** A Room database; it holds no rows here. */
public class TrackedDatabase {
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public final OpenHelper openHelper = new OpenHelper();
    public boolean writeAheadLogging;

    public Cursor query(SqlQuery query) {
        return new MatrixCursor(new String[] {"table_id"});
    }

    /** Opens the database. */
    public static class OpenHelper {
        public DatabaseWrapper getWritableDatabase() {
            return new DatabaseWrapper();
        }
    }
}
