// Stand-in for the AdMob SDK (not served): BaseAdView, the banner view.
package d3;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NoFill;

/** A banner view that shows nothing: its load reports "no fill" to the listener. */
public class BaseAdView extends FrameLayout {
    public AdSize adSize;
    public String adUnitId;
    public AdListener adListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads the banner; the outcome is posted, so a listener set right after still hears it. */
    public void loadAd(AdRequest request) {
        // No size or unit id check, unlike AdMob, which throws.
        NoFill.post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }
}
