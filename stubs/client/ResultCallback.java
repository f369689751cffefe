// Stand-in for play-services-base (GMS client internals, not served).
package client;

import com.google.android.gms.common.ConnectionResult;

/** API-manager job told about connection results. */
public class ResultCallback {
    public void onConnectionFailed(ConnectionResult result, Exception error) {
    }
}
