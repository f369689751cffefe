// Stand-in for Firebase Performance Monitoring (not served): its AppStateMonitor.
package loader;

/** Tracks the app state for performance traces. */
public class AppStateMonitor {
    private static final AppStateMonitor INSTANCE = new AppStateMonitor();

    public static AppStateMonitor getInstance() {
        return INSTANCE;
    }
}
