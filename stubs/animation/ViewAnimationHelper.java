// Stand-in for the Firebase Realtime Database (not served).
package animation;

import node.LeafNode;
import node.Node;

/** Priority helpers (the name is R8's). */
public class ViewAnimationHelper {
    public static Node parsePriority(Object value) {
        return value == null ? LeafNode.EMPTY : new LeafNode(value, null);
    }
}
