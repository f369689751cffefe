// Stand-in for the AdMob SDK (not served): converts a request for the loader's service.
package adclient;

import android.content.Context;

/** Request converter under the name SettingActivity uses. */
public final class AdRequestConverter {
    private AdRequestConverter() {
    }

    public static Object toParcel(Context context, AdRequest request) {
        return j3.RequestParcelConverter.toParcel(context, request);
    }
}
