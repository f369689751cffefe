// Stand-in for the Firebase Realtime Database (not served).
package flags;

import node.LeafNode;
import node.Node;

/** Builds nodes from values (the name is R8's). */
public class FeatureFlags {
    public static Node createNode(Object value, Node priority) {
        return new LeafNode(value, priority);
    }
}
