// Stand-in for the Firebase Realtime Database (not served): its NodeUtilities.
package flags;

import node.LeafNode;
import node.Node;

/** Builds nodes from values. */
public class NodeUtilities {
    public static Node createNode(Object value, Node priority) {
        // Always a leaf, even for a map, which Firebase turns into child nodes.
        return new LeafNode(value, priority);
    }
}
