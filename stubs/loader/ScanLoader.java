// Stand-in for Firebase Performance Monitoring (not served).
package loader;

/** Tracks the app state for performance traces (the name is R8's). */
public class ScanLoader {
    private static final ScanLoader INSTANCE = new ScanLoader();

    public static ScanLoader getInstance() {
        return INSTANCE;
    }
}
