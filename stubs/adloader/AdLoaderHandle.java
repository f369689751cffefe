// Stand-in for the AdMob SDK (not served): AdLoader under the name SettingActivity uses.
package adloader;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/** The native ad loader, with its context and service under the names context and loader. */
public class AdLoaderHandle extends d3.AdLoader {
    public final Context context;
    public final Service loader;

    public AdLoaderHandle(Context context, Object nativeAdListener, AdListener adListener) {
        super(context, nativeAdListener, adListener);
        this.context = a;
        this.loader = b;
    }
}
