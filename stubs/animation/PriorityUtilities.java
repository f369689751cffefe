// Stand-in for the Firebase Realtime Database (not served): its PriorityUtilities.
package animation;

import node.LeafNode;
import node.Node;

/** Priority helpers. */
public class PriorityUtilities {
    public static Node parsePriority(Object value) {
        return value == null ? LeafNode.EMPTY : new LeafNode(value, null);
    }
}
