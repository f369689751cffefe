/*
 * Routes UI clicks, bitmap results, permission results, task completions, network responses and
 * remote-config fetches to one object. An integer kind chooses the behavior, and a single untyped
 * target holds the object that behavior works on; each method casts target to the type it expects,
 * so a method called on an instance built for a different kind throws ClassCastException. The
 * constructors either build the target themselves (a main-looper Handler, a connection pool, a
 * pooling deque, a disk-cached OkHttp client, an AES-CBC cipher with PKCS7 padding) or take it
 * from the caller. The cipher methods share the buffer and buffered-byte count set up by the
 * kind-14 constructor, so any processBytes calls come first and doFinal comes last. The
 * animation-cache helpers build file names and stream downloads into a directory under the app
 * cache.
 */
package app.core;

import A3.SplashNextScreenRunnable;

import ads.ActionCallback;
import ads.SplashAdScreenCallback;
import ads.AdLoadListener;
import ads.AdManager;
import ads.InterstitialLoadCallback;
import ads.SplashAdCallback;

import D4.NetworkCacheProvider;

import app.dialogs.AllToolsClickListener;
import app.dialogs.DocumentsFragment;
import app.dialogs.ToolsFragment;
import app.dialogs.ToolsBusinessCardClickListener;
import app.dialogs.ToolsTextToPdfClickListener;
import app.dialogs.ToolsPasswordPdfClickListener;
import app.dialogs.ToolsBookScanClickListener;
import app.dialogs.OpenFileListener;
import app.dialogs.MergePdfClickListener;
import app.dialogs.SaveImagesTask;

import app.ui.actions.DocumentsTabClickListener;
import app.ui.actions.WebDialogSaveListener;

import app.ui.adapter.OptionsAdapter;

import app.imaging.BitmapUtils;

import app.scan.AppState;
import app.scan.BitmapsCallback;

import P1.AppEventsLoggerImpl;

import Q.Compat;

import T7.OkHttpClient;

import U3.NetworkResponseCallback;
import U3.MeasurementRuntime;

import X1.Tasks;

import X6.PicassoUtils;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.StatFs;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.PrintToPdfHelper;
import androidx.fragment.app.LaunchedFragmentInfo;
import androidx.fragment.app.FragmentManagerInternals;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.ads.F7_2;
import com.google.android.gms.internal.ads.Gd;
import com.google.android.gms.internal.ads.I7_2;
import com.google.android.gms.internal.ads.Pr;
import com.google.android.gms.internal.ads.TC;
import com.google.android.gms.internal.ads.b8_2;
import com.google.android.gms.internal.ads.RewardedInterstitialAd;
import com.google.android.gms.internal.ads.tq;
import com.google.android.gms.internal.ads.yd;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.i0_2;
import org.bouncycastle.crypto.DataLengthException;

import j3.RequestDataBuilder;
import j3.RequestData;

import j5.ConfigFetchListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.SplashActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.DocumentEditorActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.MainActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PDFViewerActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.TextToPDFActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.WebToPDFActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.LanguageActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Implements many callback interfaces at once; for any one instance, only the methods that match
 * the target chosen at construction can be called.
 */
public final class ActionDispatcher implements ActionCallback, ConfigFetchListener, BitmapsCallback, E2.ColorPickedListener, Y3.Continuation, Compat, Y3.OnCompleteListener, NetworkResponseCallback, ActivityResultCallback {

    /**
     * Chooses the branch in the switch-based methods and in the constructor; it is final, so an
     * instance never changes role after it is built.
     */
    public final int kind;

    /**
     * The object this instance acts on; its type depends on kind. It is not final because
     * fromContext assigns it after the kind-21 constructor returns.
     */
    public Object target;

    /**
     * Builds the target for kinds that own it: 13 gets a main-looper Handler, 25 gets a connection
     * pool, 21 leaves target null, and every other kind gets an empty ArrayDeque, which recycle
     * uses as a pool.
     */
    public ActionDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                Looper mainLooper = Looper.getMainLooper();
                Handler mHandler;
                // API 28 and later have a public factory for an asynchronous handler. Older
                // releases reach the hidden three-argument constructor by reflection, passing true
                // for async so that posted messages are not held back by sync barriers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    mHandler = androidx.core.os.HandlerCompat.createAsync(mainLooper);
                } else {
                    try {
                        Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
                        mHandler = constructor.newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        mHandler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = mHandler;
                return;
            // Kind 21 keeps target null on purpose; fromContext fills it in.
            case 21:
                return;
            case 25:
                TimeUnit timeunit = TimeUnit.MINUTES;
                this.target = new W7.ConnectionPool(timeunit);
                return;
            default:
                // Initial capacity 0 only sets the starting size; the deque grows as recycle
                // offers items.
                this.target = new ArrayDeque(0);
                return;
        }
    }

    public static String cacheFileName(String cacheKey, AnimationFormat format, boolean workingCopy) {
        String extension = workingCopy ? ".temp" + format.extension : format.extension;
        final String sanitizedKey = cacheKey.replaceAll("\\W+", "");
        // Keep the whole file name within the file system's length limit
        final int maxFileNameLength = 256 - 14 - extension.length();
        String fileName;
        // A key over the limit is replaced by its MD5 digest: 16 bytes written as 32 lowercase hex
        // characters, so the name length no longer depends on the key. The bytes come from the
        // platform default charset.
        if (sanitizedKey.length() > maxFileNameLength) {
            try {
                final MessageDigest digest = MessageDigest.getInstance("MD5");
                final byte[] hash = digest.digest(sanitizedKey.getBytes());
                final StringBuilder sb = new StringBuilder();
                for (final byte b : hash) {
                    sb.append(String.format("%02x", b));
                }
                fileName = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                fileName = sanitizedKey.substring(0, maxFileNameLength);
            }
        } else {
            fileName = sanitizedKey;
        }
        return "lottie_cache_" + fileName + extension;
    }

    /**
     * Returns a per-install ID, stored once in shared preferences and cached in a static field. It
     * returns null when AppEventsLoggerImpl is flagged by the crash shield, and also when any
     * Throwable occurs, which is reported to the crash shield first.
     */
    public static String getAnonymousDeviceId(Context context) {
        if (safety.TaskErrorHandler.flaggedObjects.contains(AppEventsLoggerImpl.class)) {
            return null;
        }
        try {
            // Double-checked locking on AppEventsLoggerImpl.staticLock, so concurrent first callers
            // create and store only one ID.
            if (AppEventsLoggerImpl.anonymousAppDeviceGUID == null) {
                synchronized (AppEventsLoggerImpl.staticLock) {
                    if (AppEventsLoggerImpl.anonymousAppDeviceGUID == null) {
                        // An ID saved by an earlier run is read first, so the same value survives
                        // restarts.
                        AppEventsLoggerImpl.anonymousAppDeviceGUID = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).getString("anonymousAppDeviceGUID", null);
                        if (AppEventsLoggerImpl.anonymousAppDeviceGUID == null) {
                            // A new ID is "XZ" followed by a random UUID. apply() writes it in the
                            // background, but the static field is set first, so later calls in
                            // this process return it at once.
                            AppEventsLoggerImpl.anonymousAppDeviceGUID = "XZ" + UUID.randomUUID().toString();
                            context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit().putString("anonymousAppDeviceGUID", AppEventsLoggerImpl.anonymousAppDeviceGUID).apply();
                        }
                    }
                }
            }
            return AppEventsLoggerImpl.anonymousAppDeviceGUID;
        } catch (Throwable throwable) {
            safety.TaskErrorHandler.handle(AppEventsLoggerImpl.class, throwable);
            return null;
        }
    }

    /**
     * Kind 21 wraps an AppEventsLoggerImpl built from the context; the kind-21 constructor leaves
     * target unset so it can be assigned here.
     */
    public static ActionDispatcher fromContext(Context context) {
        ActionDispatcher result = new ActionDispatcher(21);
        result.target = new AppEventsLoggerImpl(context, null);
        return result;
    }

    /**
     * Runs the click action for this kind. Target types are LanguageActivity (2),
     * AllToolsClickListener (5), MergePdfClickListener (7), ToolsBookScanClickListener (8),
     * ToolsTextToPdfClickListener (9), ToolsPasswordPdfClickListener (10),
     * ToolsBusinessCardClickListener (12), DocumentsTabClickListener (16) and PDFViewerActivity
     * (17). Any other kind treats target as a WebDialogSaveListener.
     */
    @Override
    public final void runAction() {
        switch (this.kind) {
            case 2:
                ((LanguageActivity) this.target).finish();
                return;
            // Opens the system document picker limited to PDFs, with multiple selection allowed.
            // The picked items come back to that fragment's onActivityResult under request code
            // 765.
            case 5:
                ((MainActivity) ((AllToolsClickListener) this.target).host.requireActivity()).showFragment(new ToolsFragment());
                return;
            case 7:
                MergePdfClickListener openPdfClickListener = (MergePdfClickListener) this.target;
                androidx.fragment.app.Fragment pickerFragment = openPdfClickListener.fragment;
                SplashAdScreenCallback launcher = SplashActivity.launcher;
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                pickerFragment.startActivityForResult(intent, 765);
                return;
            case 8:
                // The static index is assigned before scanSelectedDocumentType() is called on the
                // fragment.
                OptionsAdapter.selectedIndex = 2;
                ((ToolsBookScanClickListener) this.target).fragment.scanSelectedDocumentType();
                return;
            case 9:
                ToolsTextToPdfClickListener toolsTextToPdfClickListener = (ToolsTextToPdfClickListener) this.target;
                Fragment textFragment = toolsTextToPdfClickListener.fragment;
                textFragment.startActivityForResult(new Intent(textFragment.requireContext(), TextToPDFActivity.class), 7800);
                return;
            // Sets the static GroupDocumentActivity.isPickingPdf flag before the picker opens.
            // Here only one PDF can be picked, and the result returns under request code 4466.
            case 10:
                ToolsPasswordPdfClickListener toolsPasswordPdfClickListener = (ToolsPasswordPdfClickListener) this.target;
                Fragment groupFragment = toolsPasswordPdfClickListener.fragment;
                SplashAdScreenCallback groupLauncher = SplashActivity.launcher;
                GroupDocumentActivity.isPickingPdf = true;
                Intent groupIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                groupIntent.addCategory(Intent.CATEGORY_OPENABLE);
                groupIntent.setType("application/pdf");
                groupFragment.startActivityForResult(groupIntent, 4466);
                return;
            // Same flow as kind 8, but index 3 is stored before scanSelectedDocumentType() runs,
            // where kind 8 stores 2.
            case 12:
                OptionsAdapter.selectedIndex = 3;
                ((ToolsBusinessCardClickListener) this.target).fragment.scanSelectedDocumentType();
                return;
            case 16:
                ((DocumentsTabClickListener) this.target).activity.showFragment(new DocumentsFragment());
                return;
            case 17:
                ((PDFViewerActivity) this.target).finish();
                return;
            // Prints the activity's WebView into a PDF inside the public Downloads/DocumentScanner
            // folder, named with the activity's pdfFileName.
            default:
                WebToPDFActivity webToPDFActivity = ((WebDialogSaveListener) this.target).activity;
                final WebView webView = webToPDFActivity.webView;
                try {
                    final String documentName = webToPDFActivity.getString(R.string.scanner_folder_name) + " Document";
                    // One ISO A4 page size, 600 by 600 dpi and no margins, all passed to
                    // PrintToPdfHelper.
                    PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
                    final File outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DocumentScanner");
                    // The directory is created when missing. If it neither exists nor can be made,
                    // only a toast is shown and nothing is printed.
                    if (outputDir.exists() || outputDir.mkdirs()) {
                        final PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(documentName);
                        webToPDFActivity.pdfFile = new File(outputDir, webToPDFActivity.pdfFileName);
                        webToPDFActivity.pdfPrinter = new PrintToPdfHelper(attributes, 1);
                        // The progress dialog is shown before printing starts; completion is
                        // reported through the PendingTask built with this activity and 20.
                        webToPDFActivity.progressDialog.show();
                        webToPDFActivity.pdfPrinter.printToFile(printAdapter, webToPDFActivity.pdfFile.getAbsolutePath(), new app.version.info.PendingTask(webToPDFActivity, 20));
                    } else {
                        Toast.makeText(webToPDFActivity, "Failed to create directory for printing", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(webToPDFActivity, "Failed to create print job: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    /**
     * getClip, getFlags, getSource and getWrapped all forward to the ContentInfo that the kind-22
     * constructor wrapped.
     */
    @Override
    public ClipData getClip() {
        return ((ContentInfo) target).getClip();
    }

    /**
     * Passes every argument unchanged to the MeasurementRuntime held in target.
     */
    @Override
    public void onNetworkResponse(String url, int code, IOException throwable, byte[] responseBody, Map responseHeaders) {
        ((MeasurementRuntime) target).onNetworkResponse(url, code, throwable, responseBody, responseHeaders);
    }

    /**
     * The picked color is an ARGB int and becomes the text color of the editor's text view.
     */
    @Override
    public void onColorPicked(int color) {
        ((DocumentEditorActivity) target).textView.setTextColor(color);
    }

    /**
     * Completion handler for a task. A failure is wrapped and passed to resumeWith. A task with canceled set,
     * checked only when there is no exception, calls cancel(null). Otherwise the task's result goes to
     * resumeWith.
     */
    @Override
    public void onComplete(Y3.Task task) {
        Exception exception = task.getException();
        if (exception == null) {
            if (task.canceled) {
                ((H7.CancellableContinuationImpl) target).cancel(null);
            } else {
                ((H7.CancellableContinuationImpl) target).resumeWith(task.getResult());
            }
        } else {
            ((H7.CancellableContinuationImpl) target).resumeWith(kotlin.ResultKt.createFailure(exception));
        }
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    /**
     * Turns the permission map into the parallel arrays Android uses. Keys and values come from
     * the same map, so index i of each refers to the same permission. True becomes granted and
     * false denied. The fragment that asked first gets them with its request code.
     */
    @Override
    public void onActivityResult(Object result) {
        Map<String, Boolean> permissionsResult = (Map) result;
        String[] permissions = (String[]) permissionsResult.keySet().toArray(new String[0]);
        ArrayList<Boolean> resultValues = new ArrayList<Boolean>(permissionsResult.values());
        int[] grantResults = new int[resultValues.size()];
        // Builds an int result for each Boolean. Example: {CAMERA=true, STORAGE=false} gives
        // permissions [CAMERA, STORAGE] and grantResults [0, -1], because PERMISSION_GRANTED is 0
        // and PERMISSION_DENIED is -1.
        for (int i = 0; i < resultValues.size(); i++) {
            grantResults[i] = resultValues.get(i) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }

        FragmentManagerInternals fragmentManager = (FragmentManagerInternals) target;

        // Results are matched to requests in the order the requests were queued: the oldest
        // pending request takes this result. An empty queue logs a warning and the result is
        // dropped.
        LaunchedFragmentInfo request = (LaunchedFragmentInfo) fragmentManager.launchedFragments.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        O0.FragmentStore fragmentStore = fragmentManager.fragmentStore;
        String fragmentWho = request.who;
        // The request may name a fragment that is no longer in the store; this is logged and
        // nothing more is done. A fragment still there gets the result for its request code.
        Fragment fragment = (Fragment) fragmentStore.findActiveFragment(fragmentWho);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + fragmentWho);
        } else {
            fragment.onRequestPermissionsResult(request.requestCode, permissions, grantResults);
        }
    }

    @Override
    public ContentInfo getWrapped() {
        return ((ContentInfo) target);
    }

    @Override
    public int getSource() {
        return ((ContentInfo) target).getSource();
    }

    /** The fetched config's value under key, or fallback when the config holds none. */
    private static <T> T configValue(Pr config, String key, Class<T> type, T fallback) {
        // type.cast throws ClassCastException if the config returns a value of another type; a
        // null value keeps the fallback.
        Object value = config.f(key).m(type);
        return value != null ? type.cast(value) : fallback;
    }

    /**
     * Copies remote-config values into SplashActivity statics, each keeping its current value when
     * the key is absent. It then rebuilds the ad-ID lists, may preload interstitial and native
     * ads, and starts the splash flow chosen by splash_ads.
     */
    @Override
    public final void onConfigFetched(final Pr config) {
        // The 1, 2 and 3 slots of each ad type read the same key, so a fetch that contains the key
        // gives all three slots the same ID.
        SplashActivity.bannerId1 = configValue(config, "google_banner", String.class, SplashActivity.bannerId1);
        SplashActivity.interId1 = configValue(config, "google_inter", String.class, SplashActivity.interId1);
        SplashActivity.nativeId1 = configValue(config, "google_native", String.class, SplashActivity.nativeId1);
        SplashActivity.native2Id1 = configValue(config, "google_native2", String.class, SplashActivity.native2Id1);
        SplashActivity.appOpenId1 = configValue(config, "google_appOpen", String.class, SplashActivity.appOpenId1);

        SplashActivity.bannerId2 = configValue(config, "google_banner", String.class, SplashActivity.bannerId2);
        SplashActivity.interId2 = configValue(config, "google_inter", String.class, SplashActivity.interId2);
        SplashActivity.nativeId2 = configValue(config, "google_native", String.class, SplashActivity.nativeId2);
        SplashActivity.native2Id2 = configValue(config, "google_native2", String.class, SplashActivity.native2Id2);
        SplashActivity.appOpenId2 = configValue(config, "google_appOpen", String.class, SplashActivity.appOpenId2);

        SplashActivity.bannerId3 = configValue(config, "google_banner", String.class, SplashActivity.bannerId3);
        SplashActivity.interId3 = configValue(config, "google_inter", String.class, SplashActivity.interId3);
        SplashActivity.nativeId3 = configValue(config, "google_native", String.class, SplashActivity.nativeId3);
        SplashActivity.native2Id3 = configValue(config, "google_native2", String.class, SplashActivity.native2Id3);
        SplashActivity.appOpenId3 = configValue(config, "google_appOpen", String.class, SplashActivity.appOpenId3);

        SplashActivity.privacyPolicy = configValue(config, "privacyPolicy", String.class, SplashActivity.privacyPolicy);

        SplashActivity.preloadNative = configValue(config, "native_loading", Boolean.class, SplashActivity.preloadNative);
        Log.e("---", "nativeLoading   =   " + SplashActivity.preloadNative);
        Log.e("---", "privacyPolicy   =   " + SplashActivity.privacyPolicy);

        SplashActivity.nativeSlotMode = configValue(config, "bottom_banner", String.class, SplashActivity.nativeSlotMode);
        SplashActivity.nativeAdMode = configValue(config, "all_screen_native", String.class, SplashActivity.nativeAdMode);
        SplashActivity.interstitialEnabled = configValue(config, "exit_dialog_native", String.class, SplashActivity.interstitialEnabled);

        // Integer settings follow the same rule: a missing key keeps the previous interval.
        SplashActivity.interstitialInterval = configValue(config, "inter_interval", Integer.class, SplashActivity.interstitialInterval);
        SplashActivity.secondInterstitialInterval = configValue(config, "back_click_inter", Integer.class, SplashActivity.secondInterstitialInterval);

        Log.e("---", "interClick   =   " + SplashActivity.interstitialInterval);
        SplashActivity.preloadInterstitial = configValue(config, "inter_loading", Boolean.class, SplashActivity.preloadInterstitial);

        SplashActivity.alternateRewarded = configValue(config, "alternate_app", Boolean.class, SplashActivity.alternateRewarded);

        SplashActivity.splashAds = configValue(config, "splash_ads", String.class, SplashActivity.splashAds);

        final SplashActivity splashActivity = (SplashActivity) this.target;
        AdManager.getInstance(splashActivity);

        // rewardedAdIds is built from the three app-open IDs, and the "openads" branch below loads
        // from this list.
        SplashActivity.rewardedAdIds = Arrays.asList(SplashActivity.appOpenId1,
                                       SplashActivity.appOpenId2,
                                       SplashActivity.appOpenId3);
        SplashActivity.interstitialAdIds = Arrays.asList(SplashActivity.interId1,
                                       SplashActivity.interId2,
                                       SplashActivity.interId3);

        // With preloading on, AdManager is asked for both the first and the second interstitial
        // before the splash ad is chosen.
        if (SplashActivity.preloadInterstitial) {
            AdManager.getInstance(splashActivity).loadInterstitial(splashActivity);
            AdManager.getInstance(splashActivity).loadSecondInterstitial(splashActivity);
        }

        SplashActivity.nativeAdIds = Arrays.asList(SplashActivity.nativeId1,
                                       SplashActivity.nativeId2,
                                       SplashActivity.nativeId3);
        SplashActivity.native2Ids = Arrays.asList(SplashActivity.native2Id1,
                                       SplashActivity.native2Id2,
                                       SplashActivity.native2Id3);
        SplashActivity.bannerAdIds = Arrays.asList(SplashActivity.bannerId1,
                SplashActivity.bannerId2,
                SplashActivity.bannerId3);

        // Each native list is read at a rotating static index. When the index equals the list size
        // it goes back to 0. Example: size 3 and index 3 load nativeAdIds[0]. Each list's index
        // has to stay between 0 and its size.
        if (SplashActivity.preloadNative) {
            AdManager.getInstance(splashActivity);
            loadNative: {
                if (!SplashActivity.nativeAdIds.isEmpty()) {
                    if (SplashActivity.nativeAdIds.size() == SplashActivity.nativeAdIndex) {
                        SplashActivity.nativeAdIndex = 0;
                    }
                    String adUnitId = (String) SplashActivity.nativeAdIds.get(SplashActivity.nativeAdIndex);
                    // The loader gets a native-ad listener and AdLoadListener(1). The request data
                    // carries one test-device entry.
                    d3.AdLoaderBuilder loaderBuilder = new d3.AdLoaderBuilder(splashActivity, adUnitId);
                    loaderBuilder.forNativeAd(new i2.NativeAdLoadedListener(1));
                    loaderBuilder.withAdListener(new AdLoadListener(1));
                    d3.AdLoader adLoader = loaderBuilder.build();
                    RequestDataBuilder requestBuilder = new RequestDataBuilder();
                    // Fixed device ID added to the request builder's test devices.
                    requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    RequestData request = new RequestData(requestBuilder);
                    Context loaderContext = adLoader.context;
                    I7_2.b(loaderContext);
                    // The background executor is used only when both flag checks give true; break
                    // loadNative then skips the direct load below.
                    if ((Boolean) b8_2.c.r()) {
                        F7_2 flag = I7_2.I7;
                        if ((Boolean) j3.FlagTableHolder.INSTANCE.flags.a(flag)) {
                            // Load on the SDK's background executor
                            yd.b.execute(new tq(adLoader, 8, request));
                            break loadNative;
                        }
                    }
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // The direct load converts the request to a parcel with the loader's
                        // context and hands it to the loader's service. A RemoteException is
                        // logged and not rethrown, so the splash flow goes on.
                        adLoader.service.loadAd(j3.RequestParcelConverter.toParcel(loaderContext, request));
                    } catch (RemoteException e) {
                        Gd.e("Failed to load ad.", e);
                    }
                }
            }
            AdManager.getInstance(splashActivity);
            // The same steps as the first native block, but with native2Ids, native2Index and
            // AdLoadListener(3).
            loadNative2: {
                if (!SplashActivity.native2Ids.isEmpty()) {
                    if (SplashActivity.native2Ids.size() == SplashActivity.native2Index) {
                        SplashActivity.native2Index = 0;
                    }
                    String adUnitId = (String) SplashActivity.native2Ids.get(SplashActivity.native2Index);
                    d3.AdLoaderBuilder loaderBuilder = new d3.AdLoaderBuilder(splashActivity, adUnitId);
                    loaderBuilder.forNativeAd(new i2.NativeAdLoadedListener(1));
                    loaderBuilder.withAdListener(new AdLoadListener(3));
                    d3.AdLoader adLoader = loaderBuilder.build();
                    RequestDataBuilder requestBuilder = new RequestDataBuilder();
                    requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    RequestData request = new RequestData(requestBuilder);
                    Context loaderContext = adLoader.context;
                    I7_2.b(loaderContext);
                    if ((Boolean) b8_2.c.r()) {
                        F7_2 flag = I7_2.I7;
                        if ((Boolean) j3.FlagTableHolder.INSTANCE.flags.a(flag)) {
                            yd.b.execute(new tq(adLoader, 8, request));
                            break loadNative2;
                        }
                    }
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        adLoader.service.loadAd(j3.RequestParcelConverter.toParcel(loaderContext, request));
                    } catch (RemoteException e) {
                        Gd.e("Failed to load ad.", e);
                    }
                }
            }
        }

        // splash_ads selects the splash ad: "openads" requests an app-open ad, "inter" requests an
        // interstitial, and any other value runs SplashNextScreenRunnable after a 100 ms delay.
        if (SplashActivity.splashAds.equals("openads")) {
            // The app-open index wraps the same way as the native indexes before the ID is picked.
            if (SplashActivity.rewardedAdIds.size() == SplashActivity.rewardedAdIndex) {
                SplashActivity.rewardedAdIndex = 0;
            }
            SplashActivity.rewardedAdId = (String) SplashActivity.rewardedAdIds.get(SplashActivity.rewardedAdIndex);
            // The launcher and app-open callback are stored in SplashActivity statics before the
            // load starts.
            SplashActivity.launcher = new SplashAdScreenCallback(splashActivity, 7);
            SplashActivity.appOpenCallback = new SplashAdCallback(splashActivity);
            W.AdRequestBuilder requestBuilder = new W.AdRequestBuilder(10);
            d3.AdRequest adRequest = new d3.AdRequest(requestBuilder);
            RewardedInterstitialAd.load(
                    splashActivity,
                    SplashActivity.rewardedAdId,
                    adRequest,
                    SplashActivity.appOpenCallback);

        } else if (SplashActivity.splashAds.equals("inter")) {
            // The interstitial path picks its ID with its own rotating index and passes the
            // activity twice, plus kind 2, to InterstitialLoadCallback.
            if (SplashActivity.interstitialAdIds.size() == SplashActivity.interstitialAdIndex) {
                SplashActivity.interstitialAdIndex = 0;
            }
            String adId = (String) SplashActivity.interstitialAdIds.get(SplashActivity.interstitialAdIndex);
            W.AdRequestBuilder requestBuilder = new W.AdRequestBuilder(10);
            d3.AdRequest adRequest = new d3.AdRequest(requestBuilder);
            m3.InterstitialAd.load(
                    splashActivity,
                    adId,
                    adRequest,
                    new InterstitialLoadCallback(splashActivity, splashActivity, 2));

        } else {
            // new Handler() binds to the calling thread's looper, so this branch must run on a
            // thread that has one. The runnable gets this dispatcher and kind 5.
            new Handler().postDelayed(new SplashNextScreenRunnable(this, 5), 100L);
        }
    }

    /**
     * Target is an OpenFileListener for kind 4, a DocumentsFragment for kind 6, and a
     * ToolsFragment for any other kind. Each branch saves the received bitmaps, or dismisses its
     * dialog and shows a toast.
     */
    @Override
    public final void onBitmapsReady(ArrayList list) {
        switch (this.kind) {
            case 4:
                OpenFileListener openFileListener = (OpenFileListener) this.target;
                try {
                    // For a non-empty list, the first bitmap is prepared into
                    // AppState.currentBitmap. Every bitmap, the first one included, is prepared
                    // again into a new list, and SaveImagesTask is started with the current
                    // bitmap.
                    if (list != null && list.size() > 0) {
                        AppState.currentBitmap = BitmapUtils.prepareBitmap((Bitmap) list.get(0));
                        ArrayList bitmaps = new ArrayList();
                        for (Bitmap bitmap : (ArrayList<Bitmap>) list) {
                            bitmaps.add(BitmapUtils.prepareBitmap(bitmap));
                        }
                        new SaveImagesTask(openFileListener.fragment, bitmaps).execute(new Bitmap[]{AppState.currentBitmap});
                        return;
                    }
                } catch (Exception ignored) {
                }
                openFileListener.fragment.progressDialog.dismiss();
                Fragment fragment = openFileListener.fragment;
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.processing_images), Toast.LENGTH_SHORT).show();
                return;
            case 6:
                DocumentsFragment documentsFragment = (DocumentsFragment) this.target;
                try {
                    if (list != null && list.size() > 0) {
                        AppState.currentBitmap = BitmapUtils.prepareBitmap((Bitmap) list.get(0));
                        ArrayList bitmaps = new ArrayList();
                        for (Bitmap bitmap : (ArrayList<Bitmap>) list) {
                            bitmaps.add(BitmapUtils.prepareBitmap(bitmap));
                        }
                        // This branch and the default one pass true and false to SaveImagesTask,
                        // while kind 4 uses the two-argument constructor.
                        new SaveImagesTask(documentsFragment, bitmaps, true).execute(new Bitmap[]{AppState.currentBitmap});
                        return;
                    }
                } catch (Exception ignored) {
                }
                documentsFragment.loadingDialog.dismiss();
                Toast.makeText(documentsFragment.requireContext(), documentsFragment.getString(R.string.processing_images), Toast.LENGTH_SHORT).show();
                return;
            default:
                ToolsFragment editFragment = (ToolsFragment) this.target;
                try {
                    if (list != null && list.size() > 0) {
                        AppState.currentBitmap = BitmapUtils.prepareBitmap((Bitmap) list.get(0));
                        ArrayList bitmaps = new ArrayList();
                        for (Bitmap bitmap : (ArrayList<Bitmap>) list) {
                            bitmaps.add(BitmapUtils.prepareBitmap(bitmap));
                        }
                        new SaveImagesTask(editFragment, bitmaps, false).execute(new Bitmap[]{AppState.currentBitmap});
                        return;
                    }
                } catch (Exception ignored) {
                }
                editFragment.progressDialog.dismiss();
                Toast.makeText(editFragment.requireContext(), editFragment.getString(R.string.processing_images), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * For kind 20, app set ID failures are mapped. Success, or a task with canceled set, passes through
     * unchanged. Codes 43001–43003 and 17 retry through the fallback client. Code 43000 becomes an
     * internal-error failure, code 15 becomes a timeout failure, and any other code passes through
     * unchanged.
     */
    @Override
    public Object then(Y3.Task task) throws Exception {
        switch (kind) {
            case 20:
                AppSetIdFallback appSetIdFallback = (AppSetIdFallback) target;
                if (task.isSuccessful() || task.canceled) {
                    return task;
                }
                Exception exception = task.getException();
                if (!(exception instanceof ApiException)) {
                    return task;
                }
                int errorCode = ((ApiException) exception).getStatusCode();
                if (errorCode == 43001 || errorCode == 43002 || errorCode == 43003 || errorCode == 17) {
                    // The fallback client's task takes the place of the failed one, so the
                    // continuation chain goes on with its outcome.
                    return ((N3.FallbackAppSetIdClient) appSetIdFallback.fallbackClient).getAppSetIdInfo();
                }
                if (errorCode == 43000) {
                    return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                }
                return errorCode == 15 ? Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later.")) : task;
            default:
                // Every other kind treats target as a Callable; its result is returned and its
                // exceptions propagate to the task chain.
                return ((Callable) this.target).call();
        }
    }

    /**
     * Finishes the cipher. The output is sized to whole blocks. With 16-byte blocks, 5 bytes
     * buffered gives 16. With 0 buffered, encryption gives 16, for the padding block, and
     * decryption gives 0. The result is trimmed to the count actually written. A final block
     * that can't be finished (bad padding, wrong key) throws instead of returning the buffer.
     */
    public byte[] doFinal() {
        TC tc = ((TC) target);
        byte[] output;
        int bufferedLength = tc.a;
        byte[] buffer = (byte[]) tc.c;
        int remainder = bufferedLength % buffer.length;
        if (remainder == 0) {
            if (tc.b) {
                output = new byte[buffer.length + bufferedLength];
            } else {
                output = new byte[bufferedLength];
            }
        } else {
            output = new byte[(bufferedLength - remainder) + buffer.length];
        }
        int written;
        try {
            written = tc.l(output);
            // When every allocated byte was written, output is returned as is, with no copy.
            if (written == output.length) {
                return output;
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot finish the cipher", e);
        }
        byte[] trimmed = new byte[written];
        System.arraycopy(output, 0, trimmed, 0, written);
        return trimmed;
    }

    /**
     * Uses "lottie_network_cache" inside the app cache directory. A regular file with that name is
     * deleted first so mkdirs can create the directory. The return values of delete and mkdirs are
     * not checked, so the path is returned either way.
     */
    public File getNetworkCacheDir() {
        NetworkCacheProvider cacheProvider = ((NetworkCacheProvider) this.target);
        File file = new File(((Context) cacheProvider.context).getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Under a lock on the list of listener pairs, a listener equal to one already registered is
     * rejected with a warning. Otherwise it is paired with a new proxy and stored. Registration is
     * tried on the calling thread when possible; if that can't be done or throws one of the listed
     * exceptions, a task passed to measurement.f registers the proxy instead.
     */
    public void registerEventListener(P4.OnEventListener onEventListener) {
        h0_2 measurement = (h0_2) this.target;
        f0_2 listenerProxy;
        synchronized (measurement.e) {
            for (int i = 0; i < measurement.e.size(); i++) {
                if (onEventListener.equals(((Pair) measurement.e.get(i)).first)) {
                    Log.w(measurement.a, "OnEventListener already registered.");
                    return;
                }
            }
            listenerProxy = new f0_2(onEventListener);
            measurement.e.add(new Pair(onEventListener, listenerProxy));
        }
        if (measurement.i != null) {
            try {
                measurement.i.registerOnMeasurementEventListener(listenerProxy);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException unused) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        measurement.f(new i0_2(measurement, listenerProxy, 2));
    }

    /**
     * Synchronized so that pooling from several threads doesn't corrupt the deque. Clearing
     * rawData and header stops a pooled parser from holding the previous data before it is offered
     * back to the default-kind deque.
     */
    public synchronized void recycle(n1.GifHeaderParser bitmapHolder) {
        bitmapHolder.rawData = null;
        bitmapHolder.header = null;
        ((ArrayDeque) target).offer(bitmapHolder);
    }

    /**
     * Encrypts or decrypts whole blocks and keeps the rest buffered. Example, with 16-byte blocks,
     * 5 bytes buffered and 30 new bytes: 11 bytes fill the buffer and make block one, one more
     * full input block is processed, and 3 bytes stay buffered. That returns 32 bytes and leaves
     * the count at 3.
     */
    public byte[] processBytes(byte[] input, int inOff, int length) {
        TC tc = ((TC) target);
        byte[] output;
        byte[] buffer = (byte[]) tc.c;
        int total = tc.a + length;
        int remainder = total % buffer.length;
        int outputLength;
        // When the total is an exact multiple of the block size, the last full block is held back
        // for doFinal, where the padding is handled. Example: 0 buffered and 16 new bytes give
        // outputLength 0, so null is returned and the buffered count becomes 16.
        if (remainder == 0) {
            outputLength = total - buffer.length;
        } else {
            outputLength = total - remainder;
        }
        if (outputLength > 0) {
            output = new byte[outputLength];
        } else {
            output = null;
        }
        if (length < 0) {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }
        o8.BlockCipher cipher = (o8.BlockCipher) tc.d;
        int blockSize = cipher.getBlockSize();
        int bufferOffset = tc.a;
        byte[] block = (byte[]) tc.c;
        int pending = length + bufferOffset;
        int leftover = pending % block.length;
        if (leftover == 0) {
            leftover = block.length;
        }
        int required = pending - leftover;
        if (required > 0 && required > output.length) {
            throw new DataLengthException("output buffer too short");
        }
        int gapLength = block.length - bufferOffset;
        // The loop stops while more than one block remains, so a final full block is never
        // processed here; it is copied into the buffer instead.
        if (length > gapLength) {
            System.arraycopy(input, inOff, block, bufferOffset, gapLength);
            int written = cipher.processBlock(0, 0, block, output);
            tc.a = 0;
            length -= gapLength;
            inOff += gapLength;
            while (length > block.length) {
                written += cipher.processBlock(inOff, written, input, output);
                length -= blockSize;
                inOff += blockSize;
            }
        }
        System.arraycopy(input, inOff, block, tc.a, length);
        tc.a += length;
        return output;
    }

    /**
     * Kind 22 prints the wrapped ContentInfo; every other kind uses Object's default text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 22:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Streams the body in 1 KB chunks into a file with the working-copy name, and overwrites any
     * earlier file of that name. The nested finally blocks close the file and the input stream
     * even when reading or writing throws. The returned File is the temporary working copy.
     */
    public File writeToCache(String url, InputStream stream, AnimationFormat format) throws IOException {
        File cacheFile = new File(getNetworkCacheDir(), cacheFileName(url, format, true));
        try {
            FileOutputStream output = new FileOutputStream(cacheFile);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int count = stream.read(buffer);
                    if (count == -1) {
                        break;
                    }
                    output.write(buffer, 0, count);
                }
                output.flush();
                return cacheFile;
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
    }

    /**
     * Kind 27 builds an OkHttp client with a disk cache in "picasso-cache". The cache size is 2%
     * of the file system's total bytes, kept between 5 MB and 50 MB. Example: 32 GB gives about
     * 687 MB, capped at 50 MB; 100 MB gives 2 MB, raised to 5 MB. If StatFs rejects the path, the
     * 5 MB default stays.
     */
    public ActionDispatcher(Context context) {
        this.kind = 27;
        StringBuilder sb = PicassoUtils.MAIN_THREAD_KEY_BUILDER;
        File parentDirectory = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
        if (!parentDirectory.exists()) {
            parentDirectory.mkdirs();
        }
        long size = 5242880L;
        try {
            StatFs statFs = new StatFs(parentDirectory.getAbsolutePath());
            size = (statFs.getBlockCountLong() * statFs.getBlockSizeLong()) / 50;
        } catch (IllegalArgumentException unused) {
        }
        long max = Math.max(Math.min(size, 52428800L), 5242880L);
        T7.OkHttpClientBuilder clientBuilder = new T7.OkHttpClientBuilder();
        clientBuilder.cache = new T7.Cache(parentDirectory, max);
        this.target = new OkHttpClient(clientBuilder);
    }

    /**
     * Kind 22 wraps a ContentInfo for the Compat methods. A null argument fails here at once
     * rather than on first use.
     */
    public ActionDispatcher(ContentInfo contentInfo) {
        this.kind = 22;
        Objects.requireNonNull(contentInfo);
        this.target = contentInfo;
    }

    /**
     * For kinds whose target the caller supplies. No check ties the target's type to the kind, so
     * a mismatch shows up only when a method casts it.
     */
    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 14 sets up AES in CBC mode with PKCS7 padding for processBytes and doFinal. The buffer
     * size equals the engine's block size, and the buffered count starts at 0. The key and IV are
     * copied into new arrays, so later changes to the caller's arrays don't reach the cipher.
     * forEncryption is stored before the cipher is initialized with those parameters.
     */
    public ActionDispatcher(boolean forEncryption, byte[] seed, byte[] iv) {
        this.kind = 14;
        p8.AESEngine aes = new p8.AESEngine();
        aes.workingKey = null;
        q8.CBCBlockCipher ctrBlockCipher = new q8.CBCBlockCipher();
        ctrBlockCipher.cipher = aes;
        ctrBlockCipher.blockSize = 16;
        ctrBlockCipher.IV = new byte[16];
        ctrBlockCipher.cbcV = new byte[16];
        ctrBlockCipher.cbcNextV = new byte[16];
        r8.PKCS7Padding pkcs7 = new r8.PKCS7Padding();
        TC aesCrypto = new TC();
        aesCrypto.d = ctrBlockCipher;
        aesCrypto.e = pkcs7;
        aesCrypto.c = new byte[aes.getBlockSize()];
        aesCrypto.a = 0;
        this.target = aesCrypto;
        int seedLength = seed.length;
        s8.KeyParameter keyParameter = new s8.KeyParameter();
        keyParameter.key = new byte[seedLength];
        System.arraycopy(seed, 0, keyParameter.key, 0, seedLength);
        int ivLength = iv.length;
        s8.ParametersWithIV parametersWithIV = new s8.ParametersWithIV();
        parametersWithIV.iv = new byte[ivLength];
        parametersWithIV.parameters = keyParameter;
        System.arraycopy(iv, 0, parametersWithIV.iv, 0, ivLength);
        aesCrypto.b = forEncryption;
        aesCrypto.m();
        ctrBlockCipher.init(forEncryption, parametersWithIV);
    }
}
