// Stand-in for Room (androidx.room, used by WorkManager; not in the pom): a table column description.
package x0;

/** One column of a table's expected or found shape. */
public class TableColumn {
    public TableColumn(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
    }
}
