// Stand-in for the Firebase Realtime Database (not served).
package snapshot;

/** The empty node. */
public class NodeDefaults {
    public static final Node EMPTY = exportFormat -> null;
}
