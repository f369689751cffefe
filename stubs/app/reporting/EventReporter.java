// Stand-in for the AdMob SDK (not served): the reporter of native ad visibility.
package app.reporting;

/** Reports nothing in the stand-in. */
public class EventReporter {
    public void report(String adUnit, String value, boolean hasContainer) {
    }
}
