// Stand-in for androidx.core's AccessibilityNodeProviderCompat platform provider (package-private in core) as ActionRouter's library kind builds it.
package accessibility;

/** Hands accessibility queries to its compat provider. */
public class NodeProviderLegacy {
    /**
     * Keeps nothing; androidx forwards.
     */
    public NodeProviderLegacy(Object compat) {
    }
}
