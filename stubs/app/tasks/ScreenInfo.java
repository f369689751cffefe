// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** The current screen. */
public class ScreenInfo {
    public long screenId;
    public String screenName;
    public String screenClass;
}
