// Stand-in for the AdMob SDK (not served): the internal AdRequest builder.
package j3;

import java.util.HashSet;

/** Collects the test device ids of a request. */
public class RequestDataBuilder {
    public final HashSet testDevices = new HashSet();
}
