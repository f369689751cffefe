// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

import com.google.android.gms.internal.ads.uj;

/** Task run when the app goes to the background. */
public class BackgroundEventTask {
    public uj owner;
    public long elapsedMillis;
    public long timestampMillis;
}
