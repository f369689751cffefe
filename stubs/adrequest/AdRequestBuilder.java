// Stand-in for the AdMob SDK (not served): AdRequest.Builder with its extras.
package adrequest;

import android.os.Bundle;

/** The request builder: test devices and network extras. */
public class AdRequestBuilder extends adclient.AdRequestBuilder {
    public final Bundle networkExtras = new Bundle();
}
