/*
 * Custom FrameLayout that inflates a native ad layout and fills its views from a native ad. The
 * constructor picks the layout from an XML attribute and inflates it into this view, and
 * onFinishInflate then binds the child view fields, so setStyles and setNativeAd need a finished
 * inflation. setNativeAd reads each text value separately, with null on a failed remote read. It
 * then chooses between a secondary text line and a star rating, registers the views with the
 * NativeAdView and hands the ad over last. Text and button colors come from static color strings
 * on SplashActivity.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import ui.StyleableAttrs;

import ads.NativeAdStyles;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.Eb;
import com.google.android.gms.internal.ads.Gd;
import com.google.android.gms.internal.ads.n9;

import app.core.AdImage;

import nativead.NativeAdWrapper;

@SuppressLint("WrongConstant")
public class TemplateView extends FrameLayout {
    public TextView advertiserView;
    public TextView actionButton;
    /**
     * Layout inflated into this view; the value at index 1 of the styleable attributes can replace
     * this default.
     */
    public int layoutId = R.layout.native_ad_template;

    public TextView bodyView;
    public TextView callToActionView;
    public TextView headlineView;
    public ImageView iconView;
    public MediaView mediaView;
    public NativeAdView nativeAdView;

    public RatingBar ratingBar;
    public NativeAdStyles styles;

    public int templateHeight = 120;
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray must be recycled exactly once on every path, so it is recycled after
        // reading, or in the catch when reading throws; inflating comes after that.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.templateViewAttrs, 0, 0);
        try {
            // Indexes 1 and 0 are positions in StyleableAttrs.templateViewAttrs; a missing
            // attribute keeps the field's current value as the default.
            this.layoutId = attributes.getResourceId(1, this.layoutId);
            this.templateHeight = attributes.getResourceId(0, this.templateHeight);
            attributes.recycle();
        } catch (Throwable throwable) {
            attributes.recycle();
            throw throwable;
        }
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.layoutId, this);
    }

    /**
     * The wrapper must be an Eb instance, or the cast throws ClassCastException. The view fields
     * must already be bound by onFinishInflate.
     */
    public void setNativeAd(NativeAdWrapper nativeAd) {
        Eb gmsNativeAd = (Eb) nativeAd;
        n9 adData = gmsNativeAd.a;
        String store;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Each read below follows the same pattern: a RemoteException is logged and the value
            // becomes null, so the text and visibility logic further down must cope with null.
            store = adData.v();
        } catch (RemoteException e) {
            Gd.e("", e);
            store = null;
        }
        String advertiser;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            advertiser = adData.k();
        } catch (RemoteException e) {
            Gd.e("", e);
            advertiser = null;
        }
        String headline;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            headline = adData.x();
        } catch (RemoteException e) {
            Gd.e("", e);
            headline = null;
        }
        String body;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            body = adData.l();
        } catch (RemoteException e) {
            Gd.e("", e);
            body = null;
        }
        String callToAction;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            callToAction = adData.m();
        } catch (RemoteException e) {
            Gd.e("", e);
            callToAction = null;
        }
        // Boxed Double so that null can stand for both a failed read and the -1 marker.
        Double star;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            double rating = adData.a();
            // -1 means the ad has no star rating
            if (rating != -1.0) {
                star = rating;
            } else {
                star = null;
            }
        } catch (RemoteException e) {
            Gd.e("", e);
            star = null;
        }
        // Stays empty when the ad has neither a store nor an advertiser.
        String secondaryText = "";

        // These three views are registered in every case; the advertiser, store, star rating and
        // body views are registered only in their branches below.
        this.nativeAdView.setCallToActionView(this.callToActionView);
        this.nativeAdView.setHeadlineView(this.headlineView);
        this.nativeAdView.setMediaView(this.mediaView);
        this.advertiserView.setVisibility(VISIBLE);

        String currentStore;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            currentStore = adData.v();
        } catch (RemoteException e) {
            Gd.e("", e);
            currentStore = null;
        }
        // The advertiser is read again only when a store is present, so with no store this stays
        // null and the first branch below is taken.
        String currentAdvertiser = null;
        if (!TextUtils.isEmpty(currentStore)) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                currentAdvertiser = adData.k();
            } catch (RemoteException e) {
                Gd.e("", e);
            }
        }

        // The store is shown only when the ad has a store but no advertiser
        if (TextUtils.isEmpty(currentStore) || !TextUtils.isEmpty(currentAdvertiser)) {
            // With both values empty, nothing is registered and the secondary text stays empty.
            if (!TextUtils.isEmpty(advertiser)) {
                secondaryText = advertiser;
                this.nativeAdView.setAdvertiserView(this.advertiserView);
            }
        } else {
            // Example: a non-empty store with an empty advertiser lands here, so the advertiser
            // TextView is registered as the store view and shows the store text.
            this.nativeAdView.setStoreView(this.advertiserView);
            secondaryText = store;
        }

        this.headlineView.setText(headline);

        // A ctaText of "default" keeps the ad's own call-to-action text; any other value replaces
        // it. ctaText must not be null.
        if (SplashActivity.ctaText.equals("default")) {
            this.callToActionView.setText(callToAction);
        } else {
            this.callToActionView.setText(SplashActivity.ctaText);
        }

        // With no positive rating the secondary text line is shown and the bar hidden; with a
        // rating the line is hidden and the bar shows it, registered as the star rating view on a
        // 0-to-5 scale.
        if (star == null || star <= 0.0) {
            // Example: a rating of 4.5 takes the else branch and fills 4.5 of 5 stars; 0.0 counts
            // as no rating, as does the -1 marker mapped to null above.
            this.advertiserView.setText(secondaryText);
            this.advertiserView.setVisibility(VISIBLE);
            this.ratingBar.setVisibility(GONE);
        } else {
            this.advertiserView.setVisibility(GONE);
            this.ratingBar.setVisibility(VISIBLE);
            this.ratingBar.setMax(5);
            this.ratingBar.setRating(star.floatValue());
            this.nativeAdView.setStarRatingView(this.ratingBar);
        }

        // The icon comes from field c of the wrapper, and its holder is cast to Drawable.
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        AdImage icon = (AdImage) gmsNativeAd.c;
        if (icon != null) {
            this.iconView.setVisibility(VISIBLE);
            this.iconView.setImageDrawable((Drawable) icon.holder);
        } else {
            this.iconView.setVisibility(INVISIBLE);
        }

        // The body view is optional in the layout, so it is filled and registered only when it was
        // found.
        if (this.bodyView != null) {
            this.bodyView.setText(body);
            this.nativeAdView.setBodyView(this.bodyView);
        }

        // The asset views must be registered on the NativeAdView before the ad is set, so this
        // call comes last.
        this.nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a color string it cannot parse. This
     * method expects the layout to contain a body view and an action button.
     */
    public void setStyles(NativeAdStyles styles) {
        this.styles = styles;
        this.nativeAdView.setBackgroundColor(getResources().getColor(R.color.native_ad_background));

        this.actionButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(SplashActivity.buttonColor)));
        this.actionButton.setTextColor(ColorStateList.valueOf(Color.parseColor(SplashActivity.buttonTextColor)));
        this.headlineView.setTextColor(ColorStateList.valueOf(Color.parseColor(SplashActivity.textColor)));
        this.advertiserView.setTextColor(ColorStateList.valueOf(Color.parseColor(SplashActivity.textColor)));
        this.bodyView.setTextColor(ColorStateList.valueOf(Color.parseColor(SplashActivity.textColor)));

        this.callToActionView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(SplashActivity.buttonColor)));
        this.callToActionView.setTextColor(ColorStateList.valueOf(Color.parseColor(SplashActivity.buttonTextColor)));

        this.styles.getClass();
        this.styles.getClass();
        this.styles.getClass();
        this.styles.getClass();
        this.styles.getClass();
        this.styles.getClass();
        this.styles.getClass();
        this.styles.getClass();
        this.styles.getClass();
        this.styles.getClass();
        this.styles.getClass();
        this.styles.getClass();
        this.styles.getClass();
        this.styles.getClass();
        this.styles.getClass();
        this.styles.getClass();
        this.styles.getClass();

        // Redraws and re-measures with the new colors.
        invalidate();
        requestLayout();
    }

    public NativeAdView getNativeAdView() {
        return this.nativeAdView;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.nativeAdView = findViewById (R.id.native_ad_view);
        this.headlineView = findViewById (R.id.ad_headline);
        this.advertiserView = findViewById (R.id.ad_advertiser);
        this.bodyView = findViewById (R.id.ad_body);
        this.ratingBar = findViewById (R.id.ad_stars);
        // Disabled so the bar only displays the ad's rating and does not take touch input.
        this.ratingBar.setEnabled(false);
        this.callToActionView = findViewById (R.id.ad_call_to_action);
        this.iconView = findViewById (R.id.ad_icon);
        this.mediaView = findViewById (R.id.ad_media);
        this.actionButton = findViewById (R.id.ad_action_button);
    }
}
