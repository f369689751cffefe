// Stand-in for the AdMob SDK (not served): NativeAdView, the root of a native ad layout.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import nativead.NativeAdWrapper;

/** Keeps the asset views it is given; it reports no clicks or impressions. */
public class NativeAdView extends FrameLayout {
    public View callToActionView, headlineView, advertiserView, storeView, starRatingView, bodyView;
    public MediaView mediaView;
    public NativeAdWrapper nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public void setStoreView(View view) {
        storeView = view;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setNativeAd(NativeAdWrapper nativeAd) {
        this.nativeAd = nativeAd;
    }
}
