// Stand-in for the AdMob SDK (not served): AdRequest.
package d3;

/** An ad request; the stand-in keeps nothing from its builder. */
public class d_2 {
    public d_2(W.AdRequestBuilder builder) {
    }
}
