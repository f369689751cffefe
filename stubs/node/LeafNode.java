// Stand-in for the Firebase Realtime Database (not served).
package node;

/** A node holding one value and its priority. */
public class LeafNode implements Node {
    /** The empty node: no value, no priority. */
    public static final LeafNode EMPTY = new LeafNode(null, null);

    private final Object value;
    private final Node priority;

    public LeafNode(Object value, Node priority) {
        this.value = value;
        this.priority = priority;
    }

    @Override
    public Node getPriority() {
        return priority == null ? EMPTY : priority;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean isLeaf() {
        return value != null;
    }

    @Override
    public boolean isEmpty() {
        return value == null;
    }

    @Override
    public Node withPriority(Node priority) {
        // Even an empty value takes the new priority here, whereas Firebase's empty node ignores a
        // new priority and stays empty.
        return new LeafNode(value, priority);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LeafNode)) {
            return o == null && isEmpty();
        }
        LeafNode other = (LeafNode) o;
        return java.util.Objects.equals(value, other.value) && getPriority() == other.getPriority();
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }
}
