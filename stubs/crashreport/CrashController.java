// Stand-in for Firebase Crashlytics (not served).
package crashreport;

/** Crashlytics controller; reports are not kept or sent. */
public class CrashController {
    public final CrashWorker worker = new CrashWorker();
}
