// Stand-in for the AdMob SDK (not served): AdRequest.Builder under the name SettingActivity uses.
package adclient;

import java.util.HashSet;

/** The request builder; testDevices is the same set as d. */
public class AdRequestBuilder extends j3.s0_2 {
    public final HashSet testDevices = d;
}
