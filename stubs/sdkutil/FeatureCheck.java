// Stand-in for the Facebook SDK (not served): its feature switches (FeatureManager).
package sdkutil;

/** Tells whether an SDK feature is on; without fetched settings none is. */
public final class FeatureCheck {
    private FeatureCheck() {
    }

    /**
     * Always false here; the SDK falls back to per-feature defaults, mostly on.
     */
    public static boolean isEnabled(String feature) {
        return false;
    }
}
