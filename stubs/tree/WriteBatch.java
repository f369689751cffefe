// Stand-in for the Firebase Realtime Database (not served).
package tree;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import node.Node;

/** Writes by path. */
public class WriteBatch {
    public static final WriteBatch EMPTY = new WriteBatch(Collections.emptyMap());

    public final Iterable entries;
    private final Map<Path, Node> writes;

    private WriteBatch(Map<Path, Node> writes) {
        this.writes = writes;
        this.entries = writes.entrySet();
    }

    /**
     * Nested paths are not merged here, unlike Firebase's CompoundWrite.
     */
    public WriteBatch addWrite(Path path, Node node) {
        Map<Path, Node> copy = new LinkedHashMap<>(writes);
        copy.put(path, node);
        return new WriteBatch(copy);
    }
}
