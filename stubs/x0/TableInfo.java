// Stand-in for Room (androidx.room, used by WorkManager; not in the pom): a table's shape, read from a database or expected.
package x0;

import java.util.Map;
import java.util.Set;

/** A table's shape; reading one from a database gives an empty shape here. */
public class TableInfo {

    public TableInfo(String name, Map<String, ?> columns, Set<?> foreignKeys, Set<?> indices) {
    }

    /**
     * Reads nothing; Room queries the table's columns, keys and indices.
     */
    public static TableInfo read(A0.SupportSQLiteDatabase db, String tableName) {
        return new TableInfo(tableName, null, null, null);
    }
}
