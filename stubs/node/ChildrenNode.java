// Stand-in for the Firebase Realtime Database (not served).
package node;

import java.util.LinkedHashMap;
import java.util.Map;

import tree.ChildResolver;

/** A node with children. */
public class ChildrenNode implements Node {
    private final Map<ChildKey, Node> children = new LinkedHashMap<>();
    private final Node priority;

    public ChildrenNode(Node priority) {
        this.priority = priority;
    }

    /** Visits each child in order. */
    public void forEachChild(ChildResolver visitor, boolean includePriority) {
        // The includePriority flag is ignored here, whereas in Firebase a true flag also visits
        // the priority as a child.
        for (Map.Entry<ChildKey, Node> entry : children.entrySet()) {
            visitor.visit(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Node getPriority() {
        return priority == null ? LeafNode.EMPTY : priority;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public boolean isLeaf() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return children.isEmpty();
    }

    @Override
    public Node withPriority(Node priority) {
        ChildrenNode copy = new ChildrenNode(priority);
        copy.children.putAll(children);
        return copy;
    }
}
