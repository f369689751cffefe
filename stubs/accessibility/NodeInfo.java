// Stand-in for androidx.core.view.accessibility.AccessibilityNodeInfoCompat under the name ActionRouter uses.
package accessibility;

/** An accessibility node. */
public class NodeInfo {
}
