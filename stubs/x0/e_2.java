// Stand-in for Room (androidx.room, used by WorkManager; not in the pom): a table's shape, read from a database or expected.
package x0;

import java.util.Map;
import java.util.Set;

/** A table's shape; reading one from a database gives an empty shape here. */
public class e_2 {

    public e_2(String name, Map<String, ?> columns, Set<?> foreignKeys, Set<?> indices) {
    }

    public static e_2 a(A0.SupportSQLiteDatabase db, String tableName) {
        return new e_2(tableName, null, null, null);
    }
}
