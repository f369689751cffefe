// Stand-in for the Firebase Realtime Database (not served).
package tree;

import java.util.Map;

import node.ChildKey;
import node.Node;

/** Resolves server values in each child of a node. */
public class ChildResolver {
    public final Object context;
    public final Map values;
    public final Object holder;

    public ChildResolver(Object context, Map values, Object holder) {
        this.context = context;
        this.values = values;
        this.holder = holder;
    }

    /** Visits one child; children are only read, so nothing changes. */
    public void visit(ChildKey key, Node child) {
    }
}
