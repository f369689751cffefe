// Stand-in for Firebase Crashlytics (not served).
package breadcrumbs;

import crashreport.BreadcrumbReceiver;

/** Source of breadcrumbs. */
public interface BreadcrumbSource {
    void setAnalyticsReceiver(BreadcrumbReceiver receiver);
}
