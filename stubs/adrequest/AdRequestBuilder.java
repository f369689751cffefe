// Stand-in for the AdMob SDK (not served): AdRequest.Builder with its extras.
package adrequest;

import android.os.Bundle;

/** The request builder: test devices and network extras. */
public class AdRequestBuilder extends j3.RequestDataBuilder {
    public final Bundle networkExtras = new Bundle();
}
