// Stand-in for the AdMob SDK (not served): the advertising-id lookup.
package app.adid;

import android.content.Context;

import app.services.ServicesUnavailableException;

import java.io.IOException;

/** With no Google Play services there is no advertising id. */
public final class AdvertisingIdFetcher {
    private AdvertisingIdFetcher() {
    }

    public static Object fetch(Context context) throws ServicesUnavailableException, IOException {
        throw new ServicesUnavailableException(1);
    }
}
