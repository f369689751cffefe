// Stand-in for the AdMob SDK (not served): AdRequest.
package d3;

/** An ad request; the stand-in keeps nothing from its builder. */
public class AdRequest {
    public AdRequest(W.AdRequestBuilder builder) {
    }
}
