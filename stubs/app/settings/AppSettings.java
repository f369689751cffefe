// Stand-in for the Facebook SDK (not served): the settings it fetches for the app.
package app.settings;

/** Fetched app settings; whether codeless events are enabled. */
public class AppSettings {
    public boolean enabled;
}
