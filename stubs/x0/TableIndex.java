// Stand-in for Room (androidx.room, used by WorkManager; not in the pom): an index description.
package x0;

import java.util.List;

/** One index of a table's shape. */
public class TableIndex {
    public TableIndex(String name, List<String> columns, boolean unique) {
    }
}
