// Stand-in for Room (androidx.room, used by WorkManager; not in the pom): a plain query.
package query;

/** A query string with its kind. */
public class SqlQuery {
    public final String sql;

    public SqlQuery(String sql, int kind) {
        this.sql = sql;
    }
}
