// Stand-in for Firebase Crashlytics (not served).
package crashreport;

/** Crashlytics core: start time and controller. */
public class CrashlyticsCore {
    public final long startTime = System.currentTimeMillis();
    public final CrashController controller = new CrashController();
}
