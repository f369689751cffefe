// Stand-in for the AdMob SDK (not served): AdRequest.Builder under the name SettingActivity uses.
package adclient;

import java.util.HashSet;

/** The request builder; testDevices is the same set as d. */
public class AdRequestBuilder extends j3.RequestDataBuilder {
    public final HashSet testDevices = d;
}
