/*
 * Settings screen that may show a native ad above its options and sets click listeners on the
 * back, language, rate, share and privacy entries. Static SplashActivity fields decide the ad.
 * When nativeAdMode is "show", either the ad already in AdManager.nativeAd is placed in a
 * TemplateView, or a new ad is requested with the unit ID at nativeAdIndex in nativeAdIds. The
 * back button goes through AdManager's second interstitial.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_Frag;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import ads.AdLoadListener;
import ads.NativeAdStyles;
import ads.AdManager;

import app.dialogs.BackClickListener;
import app.dialogs.SettingsLanguageClickListener;
import app.dialogs.RateAppClickListener;
import app.dialogs.ShareAppClickListener;
import app.dialogs.PrivacyPolicyClickListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.F7_2;
import com.google.android.gms.internal.ads.Gd;
import com.google.android.gms.internal.ads.I7_2;
import com.google.android.gms.internal.ads.b8_2;
import com.google.android.gms.internal.ads.tq;
import com.google.android.gms.internal.ads.yd;
import com.google.android.gms.internal.measurement.J1_2;

import d3.AdLoaderBuilder;
import d3.AdLoader;

import androidx.appcompat.app.AppCompatActivity;

import j3.RequestParcelConverter;
import j3.FlagTableHolder;
import j3.RequestDataBuilder;
import j3.RequestData;

import app.version.info.PendingTask;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.SplashActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.TemplateView;

@SuppressLint("WrongConstant")
public class SettingActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        AdManager instance = AdManager.getInstance(this);
        ViewGroup viewGroup = findViewById(R.id.view_group);
        instance.getClass();
        // The label lets the background-load path skip the direct load and still reach the
        // listener setup below.
        loadAd:
        if (SplashActivity.nativeAdMode.equals("show")) {
            if (SplashActivity.preloadNative){
                // Inflated without attaching, so the layout joins the view group only when a
                // preloaded ad exists; with none, nothing is added.
                View adLayout = LayoutInflater.from(this).inflate(R.layout.setting_native_ad, viewGroup, false);
                if (adLayout != null) {
                    NativeAdStyles styles = new NativeAdStyles();
                    if (AdManager.nativeAd != null) {
                        viewGroup.addView(adLayout);

                        View optionalView = adLayout.findViewById(R.id.optional_view);
                        if (optionalView != null) {
                            optionalView.setVisibility(View.VISIBLE);
                        }
                        // Styles are applied before the ad so the template's colors are set before
                        // its views are filled.
                        TemplateView templateView = adLayout.findViewById(R.id.template_view);
                        if (templateView != null) {
                            templateView.setStyles(styles);
                            templateView.setNativeAd(AdManager.nativeAd);
                        }
                    }
                }
            }else  if (!SplashActivity.nativeAdIds.isEmpty()) {
                // The index wraps when it equals the list size. Example: with 3 IDs and an index
                // of 3, the first ID is used.
                if (SplashActivity.nativeAdIds.size() == SplashActivity.nativeAdIndex) {
                    SplashActivity.nativeAdIndex = 0;
                }
                String adUnitId = (String) SplashActivity.nativeAdIds.get(SplashActivity.nativeAdIndex);
                try {
                    AdLoaderBuilder builder = new AdLoaderBuilder(this, adUnitId);
                    // The native ad callback gets this activity and the view group that a loaded
                    // ad will be placed in.
                    builder.forNativeAd(new J1_2(this, 2, viewGroup));
                    builder.withAdListener(new AdLoadListener(0));
                    AdLoader adLoader = builder.build();
                    RequestDataBuilder requestBuilder = new RequestDataBuilder();
                    // Registers a test device ID on the request.
                    requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");//add device id
                    RequestData request = new RequestData(requestBuilder);
                    Context adContext = adLoader.context;
                    I7_2.b(adContext);
                    // When both flags are true, the load runs on the executor and the break skips
                    // the direct load below.
                    if ((Boolean) b8_2.c.r()) {
                        F7_2 flag = I7_2.I7;
                        if ((Boolean) FlagTableHolder.INSTANCE.flags.get(flag)) {
                            // load on the background executor
                            yd.b.execute(new tq(adLoader, 8, request));
                            break loadAd;
                        }
                    }
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // Otherwise the request is converted and loaded directly on this thread; a
                        // RemoteException is only logged.
                        adLoader.service.loadAd(RequestParcelConverter.toParcel(adContext, request));
                    } catch (RemoteException e) {
                        Gd.e("Failed to load ad.", e);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The listeners are set whether or not an ad was shown or requested.
        findViewById(R.id.imgAppBackGroup).setOnClickListener(new BackClickListener(this));

        findViewById(R.id.settings_language).setOnClickListener(new SettingsLanguageClickListener(this));
        findViewById(R.id.settings_third_option).setOnClickListener(new RateAppClickListener(this));
        findViewById(R.id.settings_share_app).setOnClickListener(new ShareAppClickListener(this));
        findViewById(R.id.settings_privacy_policy).setOnClickListener(new PrivacyPolicyClickListener(this));
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so leaving the screen is left to AdManager and the
        // PendingTask given here.
        AdManager.getInstance(this).showSecondInterstitial(this, new PendingTask(this, 10));
    }
}
