// Stand-in for Room (androidx.room, used by WorkManager; not in the pom) / androidx.sqlite: a writable database.
package sqlite;

/** A writable database and its transactions; there is none here. */
public class DatabaseWrapper {
    public Object database;

    /**
     * These do nothing here; SQLite would begin, mark and end transactions.
     */
    public void beginTransactionNonExclusive() {
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
    }
}
