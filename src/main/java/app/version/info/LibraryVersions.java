/*
 * Flattens a set of LibraryVersion entries into one string at construction and keeps it alongside
 * a PendingTask.
 */
package app.version.info;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersions {
    public final PendingTask source;
    public final String versionsString;

    public LibraryVersions(Set set, PendingTask pendingTask) {
        this.versionsString = formatVersions(set);
        this.source = pendingTask;
    }

    /**
     * Joins the entries as name/version, separated by single spaces and with no trailing space, in
     * the set's iteration order. An empty set gives an empty string. Example: entries a 1.0 and b
     * 2 give "a/1.0 b/2".
     */
    public static String formatVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
