// Stand-in for the AdMob SDK (not served): AdLoader, which loads native ads.
package d3;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NoFill;

/** A native ad loader: every load reports "no fill" to its AdListener. */
public class AdLoader {
    public final Context context;
    public final Service service;
    public final Object nativeAdListener;
    public final AdListener adListener;

    public AdLoader(Context context, Object nativeAdListener, AdListener adListener) {
        this.context = context;
        this.nativeAdListener = nativeAdListener;
        this.adListener = adListener;
        this.service = new Service();
    }

    /** The loader's service: loadAd takes a converted request. */
    public final class Service {
        public void loadAd(Object request) throws RemoteException {
            // Unlike AdMob, every load here only reports no fill.
            NoFill.report(adListener);
        }
    }
}
