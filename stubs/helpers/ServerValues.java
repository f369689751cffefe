// Stand-in for the Firebase Realtime Database (not served): its ServerValues helpers.
package helpers;

import java.util.HashMap;
import java.util.Map;

import database.CompoundWrite;
import database.Path;
import database.SyncTree;
import snapshot.Node;
import tasks.DefaultClock;

/** Server-value helpers. */
public class ServerValues {
    /** Values that replace server-value placeholders. */
    public static HashMap generateValues(DefaultClock clock) {
        HashMap values = new HashMap();
        values.put("timestamp", clock.millis());
        return values;
    }

    /** With no placeholders in a stored write, the node stays as it is. */
    public static Node resolveNode(Node node, Object context, Map values) {
        // Returned unchanged even with placeholders, which Firebase replaces.
        return node;
    }

    public static CompoundWrite resolveMerge(CompoundWrite merge, SyncTree tree, Path path, Map values) {
        return merge;
    }
}
