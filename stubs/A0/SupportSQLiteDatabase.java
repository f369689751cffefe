// Stand-in for Room (androidx.room, used by WorkManager; not in the pom) / androidx.sqlite: the database a Room open-helper callback gets.
package A0;

/** A writable database; statements are not run here. */
public class SupportSQLiteDatabase {
    /**
     * Runs nothing here, unlike androidx.sqlite, which executes the statement.
     */
    public void execSQL(String sql) {
    }
}
