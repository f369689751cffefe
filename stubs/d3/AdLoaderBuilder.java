// Stand-in for the AdMob SDK (not served): AdLoader.Builder.
package d3;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/** Builds a native ad loader. */
public class AdLoaderBuilder {
    public final Context context;
    public final String adUnitId;
    public Object nativeAdListener;
    public AdListener adListener;

    public AdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public AdLoaderBuilder forNativeAd(Object nativeAdListener) {
        this.nativeAdListener = nativeAdListener;
        return this;
    }

    public AdLoaderBuilder withAdListener(AdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    public AdLoader build() {
        // The ad unit id stays in this builder; AdMob's built loader requests ads for it.
        return new AdLoader(context, nativeAdListener, adListener);
    }
}
