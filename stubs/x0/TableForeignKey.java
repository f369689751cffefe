// Stand-in for Room (androidx.room, used by WorkManager; not in the pom): a foreign-key description.
package x0;

import java.util.List;

/** One foreign key of a table's shape. */
public class TableForeignKey {
    public TableForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columns, List<String> referenceColumns) {
    }
}
