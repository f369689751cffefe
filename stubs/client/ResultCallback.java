// Stand-in for play-services-base (GMS client internals, not served).
package client;

/** API-manager job told about connection results. */
public class ResultCallback {
    public void onConnectionFailed(y3.ConnectionResult result, Exception error) {
    }
}
