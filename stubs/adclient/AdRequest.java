// Stand-in for the AdMob SDK (not served): AdRequest under the name SettingActivity uses.
package adclient;

/** A native ad request. */
public class AdRequest extends j3.t0_2 {
    public AdRequest(AdRequestBuilder builder) {
        super(builder);
    }
}
