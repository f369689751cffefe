/*
 * Decides, for each placement, whether an ad appears and which kind, using the ad unit lists and
 * switches kept in SplashActivity statics. populateAd fills a container with a native ad or an
 * adaptive banner, depending on SplashActivity.nativeSlotMode. The two show methods count calls
 * and act only on every Nth call. On that call they show a preloaded interstitial, load one behind
 * a progress dialog, or alternate with a rewarded interstitial. Otherwise they end in resetState,
 * which runs the caller's AfterAdAction right away. Both slots share static state: the listener,
 * the interstitial unit index, the stored activity and the singleton's loading flag, which stops a
 * second request from starting while one is pending.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.Gd;
import com.google.android.gms.internal.ads.I7_2;
import com.google.android.gms.internal.ads.b8_2;
import com.google.android.gms.internal.ads.RewardedInterstitialAd;
import com.google.android.gms.internal.ads.tq;
import com.google.android.gms.internal.ads.uj;
import com.google.android.gms.internal.ads.yd;

import j3.FlagTableHolder;
import j3.RequestDataBuilder;
import j3.RequestData;
import j3.RequestParcelConverter;

import java.util.Objects;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.SplashActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.TemplateView;

public final class AdManager {
    /**
     * Replaced on every getInstance call, even when the singleton already exists, so it always
     * holds the most recent caller.
     */
    public static Activity activity;
    public static AdManager instance;
    /**
     * Replaced on each rewarded request that finds ad units, and built around that request's
     * progress dialog.
     */
    public static DialogAdScreenCallback dialogCallback;
    /**
     * Call counters for the two interstitial slots, starting at 1. A show call whose counter
     * equals the slot's frequency resets it to 1 and tries an ad; any other call adds one. With
     * frequency 3 the counter goes 1→2, then 2→3, then 3 matches, so every third call reaches an
     * ad.
     */
    public static int loadCounter = 1, secondCounter = 1;
    /**
     * Used only when SplashActivity.alternateRewarded is set. 0 means the next due call takes an
     * interstitial and 1 means it goes to showRewardedInterstitial. Each due call flips the flag,
     * whether or not an ad was actually shown.
     */
    public static int rotationFlag = 0, secondRotationFlag = 0;
    /**
     * Last ad unit ids read from the interstitial and banner lists. currentAdId is overwritten by
     * every interstitial load or show path.
     */
    public static String currentAdId = "", bannerAdId = "";
    /**
     * Single pending after-ad action shared by all show methods. Each show call replaces it on
     * entry, and resetState runs it once and then clears it.
     */
    public static AfterAdAction listener;
    /**
     * Preloaded interstitials shown directly in preload mode. Null means none is ready, so a due
     * call skips the ad and runs the listener instead.
     */
    public static m3.InterstitialAd interstitialAd, secondInterstitialAd;
    public RewardedInterstitialAd rewardedInterstitial;
    /**
     * pendingNativeAd is what populateAd renders in native preload mode. While it is null, that
     * mode adds nothing to the container.
     */
    public static q3.NativeAd nativeAd, pendingNativeAd;
    /**
     * Set when a show method accepts a request and cleared by resetState. While it is true, a
     * further show call starts no ad; it clears the flag and runs its own listener immediately.
     * One flag covers both interstitial slots.
     */
    public boolean loading;

    /**
     * Copied from SplashActivity when AdManager is initialized and fixed afterwards. The
     * interval-zero checks in the show methods read SplashActivity's live value instead.
     */
    public static final int interstitialFrequency = SplashActivity.interstitialInterval;
    public static final int secondFrequency = SplashActivity.secondInterstitialInterval;

    /**
     * Creates the singleton on the first call with loading false. Every call, including later
     * ones, stores the given activity in the static field.
     */
    public static AdManager getInstance(Activity activity) {
        AdManager.activity = activity;
        if (AdManager.instance == null) {
            AdManager manager = new AdManager();
            manager.loading = false;
            AdManager.activity = activity;
            AdManager.instance = manager;
        }
        return AdManager.instance;
    }

    /**
     * Fills adContainer according to SplashActivity.nativeSlotMode: "native" shows a native ad and
     * "banner" loads an adaptive banner. Any other value leaves the container untouched.
     */
    public static void populateAd(Activity activity, LinearLayout adContainer) {
        if (SplashActivity.nativeSlotMode.equals("native")) {
            // Preload mode only renders the already loaded pendingNativeAd and makes no request
            // here.
            if (SplashActivity.preloadNative) {
                View adLayout = LayoutInflater.from(activity).inflate(R.layout.banner_ad, adContainer, false);
                if (adLayout != null) {
                    NativeAdStyles styles = new NativeAdStyles();
                    if (pendingNativeAd != null) {
                        // The layout is attached only when an ad exists, so an empty slot stays
                        // empty.
                        adContainer.addView(adLayout);

                        // The view with id transparent is made visible; a layout that lacks it, or
                        // the template, is tolerated by the null checks.
                        View placeholder = adLayout.findViewById(R.id.transparent);
                        if (placeholder != null) {
                            placeholder.setVisibility(View.VISIBLE);
                        }

                        TemplateView templateView = adLayout.findViewById(R.id.template);
                        if (templateView != null) {
                            templateView.setStyles(styles);
                            templateView.setNativeAd(pendingNativeAd);
                        }
                    }
                }
            } else {
                // Takes the native unit at nativeAdIndex, wrapping an index equal to the list size
                // back to 0. This method never advances the index, and an empty list makes no
                // request.
                if (!SplashActivity.nativeAdIds.isEmpty()) {
                    if (SplashActivity.nativeAdIds.size() == SplashActivity.nativeAdIndex) {
                        SplashActivity.nativeAdIndex = 0;
                    }
                    String adId = SplashActivity.nativeAdIds.get(SplashActivity.nativeAdIndex);
                    try {
                        d3.AdLoaderBuilder builder = new d3.AdLoaderBuilder(activity, adId);
                        builder.forNativeAd(new uj(activity, 3, adContainer));
                        builder.withAdListener(new AdLoadListener(2));
                        d3.AdLoader adLoader = builder.build();
                        RequestDataBuilder builder1 = new RequestDataBuilder();
                        builder1.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                        RequestData adRequest = new RequestData(builder1);
                        Context context = adLoader.context;
                        I7_2.b(context);
                        // When both flag checks are true, the load is queued as a task through
                        // execute; otherwise it is issued directly on this thread. A
                        // RemoteException on the direct path is only logged, and the slot stays
                        // empty.
                        if (((Boolean) b8_2.c.r()).booleanValue() && ((Boolean) FlagTableHolder.INSTANCE.flags.a(I7_2.I7)).booleanValue()) {
                            yd.b.execute(new tq(adLoader, 8, adRequest));
                        } else {
                            try {
                                adLoader.service.loadAd(RequestParcelConverter.toParcel(context, adRequest));
                            } catch (RemoteException e) {
                                Gd.e("Failed to load ad.", e);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while building or starting the load is printed and leaves
                        // the container as it was.
                        e.printStackTrace();
                    }
                }
            }
        } else if (SplashActivity.nativeSlotMode.equals("banner")) {
            // Banner mode takes the banner unit at bannerAdIndex, wrapping at the list size, and
            // sizes the banner from the screen. An empty list does nothing.
            if (!SplashActivity.bannerAdIds.isEmpty()) {
                if (SplashActivity.bannerAdIds.size() == SplashActivity.bannerAdIndex) {
                    SplashActivity.bannerAdIndex = 0;
                }
                bannerAdId = SplashActivity.bannerAdIds.get(SplashActivity.bannerAdIndex);
                d3.BaseAdView adView = new d3.AdView(activity);
                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                // Screen width in dp, truncated: 1080 px at density 2.75 gives 392.
                int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
                d3.AdSize adSize;
                int height;
                DisplayMetrics displayMetrics;
                Context appContext = activity.getApplicationContext();
                Context context;
                if (appContext != null) {
                    context = activity.getApplicationContext();
                } else {
                    context = activity;
                }
                Resources rb = context.getResources();
                // Missing resources or configuration give height -1, which selects the fixed size
                // d3.AdSize.BANNER.
                if (rb == null || (displayMetrics = rb.getDisplayMetrics()) == null || rb.getConfiguration() == null) {
                    height = -1;
                } else {
                    // Screen height in dp, rounded: 2340 px at density 2.75 gives 851.
                    height = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                }
                if (height == -1) {
                    adSize = d3.AdSize.BANNER;
                } else {
                    // The height is capped at 90 and at 15 percent of the screen height. For 851
                    // dp that is min(90, round(127.65)=128) = 90.
                    int adHeight = Math.min(90, Math.round(height * 0.15F));
                    int adWidth2;
                    // Width bands map to a height. Above 655 dp it scales 90 per 728, 633–655 uses
                    // 81, 527–632 scales 60 per 468, 433–526 uses 68, and up to 432 it scales 50
                    // per 320. For 392 dp that gives round(61.25) = 61.
                    if (adWidth > 655) {
                        adWidth2 = Math.round(90 * (adWidth / 728.0F));
                    } else if (adWidth > 632) {
                        adWidth2 = 81;
                    } else if (adWidth > 526) {
                        adWidth2 = Math.round(60 * (adWidth / 468.0F));
                    } else if (adWidth > 432) {
                        adWidth2 = 68;
                    } else {
                        adWidth2 = Math.round(50 * (adWidth / 320.0F));
                    }
                    // The final height is the smaller of the band height and the cap, but never
                    // below 50. For the example, max(min(61, 90), 50) = 61, giving a 392 by 61
                    // size.
                    adHeight = Math.max(Math.min(adWidth2, adHeight), 50);
                    adSize = new d3.AdSize(adWidth, adHeight);
                }
                // The adaptive flag is set on whichever size was chosen, the fixed one included.
                adSize.adaptive = true;
                adView.setAdSize(adSize);
                adView.setAdUnitId(bannerAdId);

                W.AdRequestBuilder requestBuilder = new W.AdRequestBuilder(10);
                d3.AdRequest adRequest = new d3.AdRequest(requestBuilder);
                adView.loadAd(adRequest);
                // The listener is given the container and the view; this method itself never adds
                // the view to the container.
                adView.setAdListener(new BannerAdListener(adContainer, 0, adView));
            }
        } else {
            if (SplashActivity.nativeSlotMode.equals("hide")) {
            }
        }
    }

    /**
     * Preloads the first-slot interstitial from the current interstitial unit, handing the
     * callback this manager, the activity and tag 0. An empty list or a null id instead clears
     * loading and runs any pending listener.
     */
    public final void loadInterstitial(Activity activity) {
        if (!SplashActivity.interstitialAdIds.isEmpty()) {
            if (SplashActivity.interstitialAdIds.size() == SplashActivity.interstitialAdIndex) {
                SplashActivity.interstitialAdIndex = 0;
            }
            currentAdId = SplashActivity.interstitialAdIds.get(SplashActivity.interstitialAdIndex);
            if (currentAdId == null) {
                loading = false;
                resetState();
                return;
            }
            W.AdRequestBuilder requestBuilder = new W.AdRequestBuilder(10);
            d3.AdRequest adRequest = new d3.AdRequest(requestBuilder);
            m3.InterstitialAd.load(activity, currentAdId, adRequest, new InterstitialLoadCallback(this, activity, 0));
        } else {
            loading = false;
            resetState();
        }
    }

    /**
     * Same as loadInterstitial but passes tag 1. Both slots draw from the same interstitial unit
     * list and index.
     */
    public final void loadSecondInterstitial(Activity activity) {
        if (!SplashActivity.interstitialAdIds.isEmpty()) {
            if (SplashActivity.interstitialAdIds.size() == SplashActivity.interstitialAdIndex) {
                SplashActivity.interstitialAdIndex = 0;
            }
            currentAdId = SplashActivity.interstitialAdIds.get(SplashActivity.interstitialAdIndex);
            if (currentAdId == null) {
                loading = false;
                resetState();
                return;
            }
            W.AdRequestBuilder requestBuilder = new W.AdRequestBuilder(10);
            d3.AdRequest adRequest = new d3.AdRequest(requestBuilder);
            m3.InterstitialAd.load(activity, currentAdId, adRequest, new InterstitialLoadCallback(this, activity, 1));
        } else {
            loading = false;
            resetState();
        }
    }

    /**
     * Ends an ad attempt by clearing loading and running the pending listener once. The listener
     * is then dropped, so a later call cannot run it again; with no listener, only the flag is
     * cleared.
     */
    public final void resetState() {
        loading = false;
        if (listener != null) {
            listener.onAdFinished();
            listener = null;
        }
    }

    /**
     * Stores the listener, shows a full-screen dialog that cannot be cancelled, and loads a
     * rewarded interstitial from the current rewarded unit. It does not check loading, and nothing
     * here dismisses the dialog. With no rewarded units, the listener runs immediately.
     */
    public final void showRewardedInterstitial(Activity activity, AfterAdAction listenerReference) {
        AdManager.listener = listenerReference;
        if (!SplashActivity.rewardedAdIds.isEmpty()) {
            // An index equal to the list size wraps to 0; SplashAdCallback advances the index
            // after a failed load.
            if (SplashActivity.rewardedAdIds.size() == SplashActivity.rewardedAdIndex) {
                SplashActivity.rewardedAdIndex = 0;
            }
            SplashActivity.rewardedAdId = SplashActivity.rewardedAdIds.get(SplashActivity.rewardedAdIndex);
            Dialog progressDialog = new Dialog(activity, R.style.AdLoadingDialog);
            View progressView = LayoutInflater.from(activity).inflate(R.layout.ad_loading_progress, null);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(progressView);
            progressDialog.setCancelable(false);
            Objects.requireNonNull(progressDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            progressDialog.show();
            // Both callbacks receive this manager and the dialog; only the screen callback is
            // kept, in dialogCallback.
            RewardedLoadCallback loadCallback = new RewardedLoadCallback(this, progressDialog);
            dialogCallback = new DialogAdScreenCallback(this, progressDialog);
            // Loads with the activity stored by getInstance, not the one passed in
            Activity activity2 = AdManager.activity;
            String adUnitId = SplashActivity.rewardedAdId;
            W.AdRequestBuilder requestBuilder = new W.AdRequestBuilder(10);
            d3.AdRequest adRequest = new d3.AdRequest(requestBuilder);
            RewardedInterstitialAd.load(activity2, adUnitId, adRequest, loadCallback);
        } else {
            loading = false;
            resetState();
        }
    }

    /**
     * Handles the first interstitial slot in one of three modes. Preload shows the ad loaded
     * earlier, on-demand loads one behind a progress dialog, and alternateRewarded switches each
     * due call between an interstitial and a rewarded interstitial. A call that reaches no ad ends
     * in resetState.
     */
    public final void showInterstitial(Activity activity, AfterAdAction listenerReference) {
        listener = listenerReference;

        if (!SplashActivity.alternateRewarded) {
            if (SplashActivity.preloadInterstitial) {
                // A call made while another request is pending skips everything and goes to the
                // reset below.
                if (!loading) {
                    loading = true;
                    // An interval of 0 disables the slot: the empty branch falls through to the
                    // reset, so the listener runs with no ad.
                    if (SplashActivity.interstitialInterval == 0) {
                    } else if (interstitialFrequency == loadCounter) {
                        loadCounter = 1;
                        // A due call with an ad ready returns with loading still true and the
                        // listener still pending; nothing here resets them.
                        if (interstitialAd != null) {
                            listener = listenerReference;
                            interstitialAd.show(activity);
                            return;
                        }
                    } else {
                        loadCounter = loadCounter + 1;
                    }
                }

                // Reached by every preload-mode call that shows nothing: busy, interval 0, not yet
                // due, or due with no ad ready.
                loading = false;
                resetState();
            } else {
                // On-demand mode; an empty unit list falls straight through to the reset.
                if (!SplashActivity.interstitialAdIds.isEmpty()) {
                    if (SplashActivity.interstitialAdIds.size() == SplashActivity.interstitialAdIndex) {
                        SplashActivity.interstitialAdIndex = 0;
                    }
                    currentAdId = SplashActivity.interstitialAdIds.get(SplashActivity.interstitialAdIndex);
                    if (!loading) {
                        loading = true;
                        listener = listenerReference;
                        if (currentAdId == null) {
                            loading = false;
                            resetState();
                            return;
                        }
                        // The dialog is shown before the interval and counter checks. On a call
                        // that turns out not to be due, it appears and is dismissed again within
                        // the same call.
                        Dialog progressDialog = new Dialog(activity, R.style.AdLoadingDialog);
                        View progressView = LayoutInflater.from(activity).inflate(R.layout.ad_loading_progress, null);
                        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        progressDialog.setContentView(progressView);
                        progressDialog.setCancelable(false);
                        Objects.requireNonNull(progressDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        progressDialog.show();
                        if (SplashActivity.interstitialInterval == 0) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            loading = false;
                            resetState();
                            return;
                        }
                        // On a due call the dialog stays up and goes to the load callback with tag
                        // 0, and loading and the listener stay set for that callback.
                        if (interstitialFrequency == loadCounter) {
                            loadCounter = 1;
                            String adId = currentAdId;
                            W.AdRequestBuilder requestBuilder = new W.AdRequestBuilder(10);
                            d3.AdRequest adRequest = new d3.AdRequest(requestBuilder);
                            m3.InterstitialAd.load(activity, adId, adRequest, new InterstitialDialogLoadCallback(this, progressDialog, 0));
                            return;
                        } else {
                            loadCounter = loadCounter + 1;
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                }
                loading = false;
                resetState();
            }
        } else {
            // Alternating mode; the loading, interval and counter gating work as in the other
            // modes.
            if (!loading) {
                loading = true;
                if (SplashActivity.interstitialInterval == 0) {
                } else if (interstitialFrequency == loadCounter) {
                    loadCounter = 1;
                    // Interstitial turn, using the preloaded ad or an on-demand load with tag 1.
                    // The flag is then set to 1 even if nothing could be shown.
                    if (rotationFlag == 0) {
                        if (SplashActivity.preloadInterstitial) {
                            if (interstitialAd != null) {
                                listener = listenerReference;
                                interstitialAd.show(activity);
                            } else {
                                loading = false;
                                resetState();
                                // With no preloaded ad, the listener runs first and then a new
                                // preload starts for a later call.
                                loadInterstitial(activity);
                            }
                        } else {
                            if (!SplashActivity.interstitialAdIds.isEmpty()) {
                                if (SplashActivity.interstitialAdIds.size() == SplashActivity.interstitialAdIndex) {
                                    SplashActivity.interstitialAdIndex = 0;
                                }
                                currentAdId = SplashActivity.interstitialAdIds.get(SplashActivity.interstitialAdIndex);
                                listener = listenerReference;
                                if (currentAdId == null) {
                                    loading = false;
                                    resetState();
                                } else {
                                    Dialog progressDialog = new Dialog(activity, R.style.AdLoadingDialog);
                                    View progressView = LayoutInflater.from(activity).inflate(R.layout.ad_loading_progress, null);
                                    progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    progressDialog.setContentView(progressView);
                                    progressDialog.setCancelable(false);
                                    Objects.requireNonNull(progressDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    progressDialog.show();
                                    String adId = currentAdId;
                                    W.AdRequestBuilder requestBuilder = new W.AdRequestBuilder(10);
                                    d3.AdRequest adRequest = new d3.AdRequest(requestBuilder);
                                    m3.InterstitialAd.load(activity, adId, adRequest, new InterstitialDialogLoadCallback(this, progressDialog, 1));
                                }
                            } else {
                                loading = false;
                                resetState();
                            }
                        }
                        rotationFlag = 1;
                        return;
                    } else {
                        // Rewarded turn: showRewardedInterstitial takes the listener over, and the
                        // flag goes back to 0.
                        showRewardedInterstitial(activity, listenerReference);
                        rotationFlag = 0;
                        return;
                    }
                } else {
                    // Not yet due, so the counter goes up and the listener runs at the reset
                    // below.
                    loadCounter = loadCounter + 1;
                }
            }
            loading = false;
            resetState();
        }
    }

    /**
     * Second-slot twin of showInterstitial with its own counter, frequency, preloaded ad and
     * rotation flag. It shares the listener, loading, the interstitial unit list and index, and
     * the rewarded path. Its dialog load callbacks get tags 2 and 3 where the first slot uses 0
     * and 1.
     */
    public final void showSecondInterstitial(Activity activity, AfterAdAction listenerReference) {
        listener = listenerReference;
        if (!SplashActivity.alternateRewarded) {
            if (SplashActivity.preloadInterstitial) {
                if (!loading) {
                    loading = true;
                    if (SplashActivity.secondInterstitialInterval == 0) {
                    } else if (secondFrequency == secondCounter) {
                        secondCounter = 1;
                        if (secondInterstitialAd != null) {
                            listener = listenerReference;
                            secondInterstitialAd.show(activity);
                            return;
                        }
                    } else {
                        secondCounter = secondCounter + 1;
                    }
                }
                loading = false;
                resetState();
            } else {
                if (!SplashActivity.interstitialAdIds.isEmpty()) {
                    if (SplashActivity.interstitialAdIds.size() == SplashActivity.interstitialAdIndex) {
                        SplashActivity.interstitialAdIndex = 0;
                    }
                    currentAdId = SplashActivity.interstitialAdIds.get(SplashActivity.interstitialAdIndex);
                    if (!loading) {
                        loading = true;
                        listener = listenerReference;
                        if (currentAdId == null) {
                            loading = false;
                            resetState();
                            return;
                        }
                        Dialog progressDialog = new Dialog(activity, R.style.AdLoadingDialog);
                        View progressView = LayoutInflater.from(activity).inflate(R.layout.ad_loading_progress, null);
                        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        progressDialog.setContentView(progressView);
                        progressDialog.setCancelable(false);
                        Objects.requireNonNull(progressDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        progressDialog.show();
                        if (SplashActivity.secondInterstitialInterval == 0) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            loading = false;
                            resetState();
                            return;
                        }
                        if (secondFrequency == secondCounter) {
                            secondCounter = 1;
                            String adId = currentAdId;
                            W.AdRequestBuilder requestBuilder = new W.AdRequestBuilder(10);
                            d3.AdRequest adRequest = new d3.AdRequest(requestBuilder);
                            // A due on-demand call keeps the dialog up and hands it to the load
                            // callback with tag 2.
                            m3.InterstitialAd.load(activity, adId, adRequest, new InterstitialDialogLoadCallback(this, progressDialog, 2));
                            return;
                        } else {
                            secondCounter = secondCounter + 1;
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                }
                loading = false;
                resetState();
            }
        } else {
            if (!loading) {
                loading = true;
                if (SplashActivity.secondInterstitialInterval == 0) {
                } else if (secondFrequency == secondCounter) {
                    secondCounter = 1;
                    // secondRotationFlag flips independently of rotationFlag, so the two slots
                    // keep separate interstitial and rewarded turns.
                    if (secondRotationFlag == 0) {
                        if (SplashActivity.preloadInterstitial) {
                            if (secondInterstitialAd != null) {
                                listener = listenerReference;
                                secondInterstitialAd.show(activity);
                            } else {
                                loading = false;
                                resetState();
                                // With no preloaded second ad, the listener runs and then
                                // loadSecondInterstitial refills the slot.
                                loadSecondInterstitial(activity);
                            }
                        } else {
                            if (!SplashActivity.interstitialAdIds.isEmpty()) {
                                if (SplashActivity.interstitialAdIds.size() == SplashActivity.interstitialAdIndex) {
                                    SplashActivity.interstitialAdIndex = 0;
                                }
                                currentAdId = SplashActivity.interstitialAdIds.get(SplashActivity.interstitialAdIndex);
                                listener = listenerReference;
                                if (currentAdId == null) {
                                    loading = false;
                                    resetState();
                                } else {
                                    Dialog progressDialog = new Dialog(activity, R.style.AdLoadingDialog);
                                    View progressView = LayoutInflater.from(activity).inflate(R.layout.ad_loading_progress, null);
                                    progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    progressDialog.setContentView(progressView);
                                    progressDialog.setCancelable(false);
                                    Objects.requireNonNull(progressDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    progressDialog.show();
                                    String adId = currentAdId;
                                    W.AdRequestBuilder requestBuilder = new W.AdRequestBuilder(10);
                                    d3.AdRequest adRequest = new d3.AdRequest(requestBuilder);
                                    // This path passes tag 3, distinct from the other three load
                                    // sites.
                                    m3.InterstitialAd.load(activity, adId, adRequest, new InterstitialDialogLoadCallback(this, progressDialog, 3));
                                }
                            } else {
                                loading = false;
                                resetState();
                            }
                        }
                        secondRotationFlag = 1;
                        return;
                    } else {
                        showRewardedInterstitial(activity, listenerReference);
                        secondRotationFlag = 0;
                        return;
                    }
                } else {
                    secondCounter = secondCounter + 1;
                }
            }
            loading = false;
            resetState();
        }
    }
}
