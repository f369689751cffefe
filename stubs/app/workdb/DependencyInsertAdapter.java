// Stand-in for Room (androidx.room, used by WorkManager; not in the pom): the generated insert adapter of WorkManager's Dependency table.
package app.workdb;

import app.database.SqlDatabase;

/** Inserts dependency rows; nothing inserts here. */
public class DependencyInsertAdapter {
    public DependencyInsertAdapter(SqlDatabase db, int kind) {
    }
}
