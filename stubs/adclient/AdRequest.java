// Stand-in for the AdMob SDK (not served): AdRequest under the name SettingActivity uses.
package adclient;

/** A native ad request. */
public class AdRequest extends j3.RequestData {
    public AdRequest(AdRequestBuilder builder) {
        super(builder);
    }
}
