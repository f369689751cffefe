// Stand-in for the AdMob SDK (not served): AdLoader.Builder.
package d3;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/** Builds a native ad loader: b sets the loaded-ad listener, c the AdListener, a builds. */
public class b_2 {
    public final Context context;
    public final String adUnitId;
    public Object nativeAdListener;
    public AdListener adListener;

    public b_2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public b_2 b(Object nativeAdListener) {
        this.nativeAdListener = nativeAdListener;
        return this;
    }

    public b_2 c(AdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    public c_2 a() {
        return new c_2(context, nativeAdListener, adListener);
    }
}
