// Stand-in for Firebase Crashlytics (not served).
package crashreport;

/** Receives analytics events as breadcrumbs. */
public class BreadcrumbReceiver {
    public final CrashlyticsCore core = new CrashlyticsCore();
}
