// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** Reads the install referrer from its service. */
public class InstallReferrerTask {
    public Object state;
    public Object packageName;
}
