// Stand-in for the Firebase Realtime Database (not served).
package node;

/** A node of the data tree. */
public interface Node {
    Node getPriority();

    Object getValue();

    boolean isLeaf();

    boolean isEmpty();

    Node withPriority(Node priority);
}
