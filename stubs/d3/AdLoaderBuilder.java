// Stand-in for the AdMob SDK (not served): AdLoader.Builder.
package d3;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/** Builds a native ad loader: b sets the loaded-ad listener, c the AdListener, a builds. */
public class AdLoaderBuilder {
    public final Context context;
    public final String adUnitId;
    public Object nativeAdListener;
    public AdListener adListener;

    public AdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public AdLoaderBuilder b(Object nativeAdListener) {
        this.nativeAdListener = nativeAdListener;
        return this;
    }

    public AdLoaderBuilder c(AdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    public AdLoader a() {
        return new AdLoader(context, nativeAdListener, adListener);
    }
}
