// Stand-in for the AdMob SDK (not served): AdLoader.Builder under the name SettingActivity uses.
package adloader;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/** The native ad loader builder with its public method names. */
public class AdLoaderBuilder extends d3.AdLoaderBuilder {
    public AdLoaderBuilder(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public AdLoaderBuilder forNativeAd(Object nativeAdListener) {
        b(nativeAdListener);
        return this;
    }

    public AdLoaderBuilder withAdListener(AdListener adListener) {
        c(adListener);
        return this;
    }

    public AdLoaderHandle build() {
        return new AdLoaderHandle(context, nativeAdListener, adListener);
    }
}
