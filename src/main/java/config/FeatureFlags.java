package config;

/**
 * One-time hints of the scanner screen: the scan promo and the mode guide are shown until the
 * user dismisses them.
 */
public final class FeatureFlags {
    /**
     * Plain static fields, so each starts true every time the process starts.
     */
    public static boolean showScanPromo = true;
    public static boolean showModeGuide = true;

    private FeatureFlags() {
    }
}
