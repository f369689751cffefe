// Stand-in for Firebase Performance Monitoring (not served).
package monitor;

import config.Settings;

/** Firebase Performance entry point. */
public class PerformanceMonitor {
    public static Settings settings = new Settings();
}
