// Stand-in for the AdMob SDK (not served): a request with its listener.
package adclient;

/** listener is told the request's outcome. */
public class AdRequestHolder {
    public RewardedAdLoadListener listener;
}
