package ads;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/**
 * Listener of the banner that AdManager.populateAd loads for a screen's ad container. A failed
 * banner hides the container, so the screen shows no empty ad space.
 */
public final class BannerAdListener extends AdListener {
    public final LinearLayout adContainer;
    public final int kind;
    public final d3.BaseAdView adView;

    public BannerAdListener(LinearLayout adContainer, int kind, d3.BaseAdView adView) {
        this.adContainer = adContainer;
        this.kind = kind;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(d3.LoadAdError error) {
        adContainer.removeAllViews();
        // removeAllViews drops the failed banner first. GONE rather than INVISIBLE makes the
        // container take no layout space.
        adContainer.setVisibility(View.GONE);
    }
}
