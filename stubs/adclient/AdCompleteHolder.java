// Stand-in for the AdMob SDK (not served): the holder of a completion callback.
package adclient;

import com.google.android.gms.internal.ads.W9;

/** callback is told of completion. */
public class AdCompleteHolder {
    public W9 callback;
}
