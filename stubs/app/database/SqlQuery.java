// Stand-in for Room (androidx.room, used by WorkManager; not in the pom): a pooled query with bound arguments.
package app.database;

/** A query and its bound arguments. */
public class SqlQuery {

    public final String sql;
    public final Object[] args;

    private SqlQuery(int argCount, String sql) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static SqlQuery acquire(int argCount, String sql) {
        return new SqlQuery(argCount, sql);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    /**
     * Empty here; Room returns the query to its pool.
     */
    public void release() {
    }
}
