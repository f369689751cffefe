/*
 * Prepares the process before any screen appears. attachBaseContext first loads secondary dex
 * files through MultiDexInstaller unless the VM already supports multidex, and a failure there
 * stops start-up. onCreate then forces light mode and publishes this object through the static
 * instance and appContext fields. It registers itself for activity and process lifecycle events,
 * then starts the mobile ads setup, an install referrer query, Firebase and a remote config fetch.
 * The ads setup uses two locks: listenerLock decides whether this call starts initialization or
 * only queues its listener, and settingsLock covers the settings service work.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A;

import ads.AdsPlaceholder;

import startup.FirebaseInitializer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.version.info.PendingTask;

import com.google.android.gms.internal.ads.Gd;
import com.google.android.gms.internal.ads.I7_2;
import com.google.android.gms.internal.ads.Ma;
import com.google.android.gms.internal.ads.Wl;
import com.google.android.gms.internal.ads.b8_2;
import com.google.android.gms.internal.ads.dm;
import com.google.android.gms.internal.ads.tq;
import com.google.android.gms.internal.ads.yd;

import app.core.AdImage;

import androidx.appcompat.app.AppCompatDelegate;

import com.android.installreferrer.api.InstallReferrerClient;

import j3.FlagTableHolder;
import adsclient.MobileAdsInitializer;
import adsclient.SettingsServiceProxy;

import remoteconfig.RemoteConfigClient;

import dexloader.MultiDexInstaller;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;


public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Built only when the installpref flag "dexerto" is unset; otherwise it stays null, so readers
     * must check for null.
     */
    public InstallReferrerClient referrerClient;
    /**
     * Set in onCreate, so it is still null while attachBaseContext runs.
     */
    public static MyApplication instance;
    /** The application context, for code that runs outside any activity. */
    public static Context appContext;
    /**
     * Points at this object once onCreate starts and is null before that, for example during
     * attachBaseContext.
     */
    public MyApplication application = null;

    // Installs the secondary dex files when the VM has no native multidex support
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        HashSet installedApks = MultiDexInstaller.installedApks;
        Log.i("MultiDex", "Installing application");
        // When the flag is set, nothing is installed and the method only logs.
        if (MultiDexInstaller.vmHasMultidexSupport) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    // getApplicationInfo can throw on a test Context; that case is turned into
                    // null and handled just below.
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    // Returning here skips both the install and the "install done" log.
                    return;
                }
                // The installer works from two inputs: the APK path and the app's data directory.
                MultiDexInstaller.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any failure stops start-up with a RuntimeException that keeps only the message,
                // not the original exception as its cause.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
            Log.i("MultiDex", "install done");
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set first so that FirebaseInitializer further down receives this object rather than
        // null.
        this.application = this;
        // Switch to MODE_NIGHT_NO; AppCompat reapplies it to every live delegate
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        instance = this;
        appContext = getApplicationContext();
        registerActivityLifecycleCallbacks(this);
        // Adds this object as a process-wide observer, so onMoveToForeground runs on each ON_START
        // of the app as a whole.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Mobile ads initialization: queue the listener, or start the setup on first call
        final AdsPlaceholder adsPlaceholder = new AdsPlaceholder();
        MobileAdsInitializer adsManager = MobileAdsInitializer.getInstance();
        boolean startInit = false;
        synchronized (adsManager.listenerLock) {
            // Three cases. If a setup is already running, the listener is queued. If setup has
            // finished, its status is reported at once and nothing is queued. Otherwise this call
            // claims the setup by setting initializing and startInit, which is what happens on the
            // very first call.
            if (adsManager.initializing) {
                ((ArrayList) adsManager.listeners).add(adsPlaceholder);
            } else if (adsManager.initialized) {
                adsManager.reportStatus();
            } else {
                adsManager.initializing = true;
                ((ArrayList) adsManager.listeners).add(adsPlaceholder);
                startInit = true;
            }
        }
        // The setup runs outside listenerLock, so other callers can queue their listeners
        // meanwhile instead of waiting.
        if (startInit) {
            synchronized (adsManager.settingsLock) {
                try {
                    adsManager.ensureSettingsService(this);
                    ((SettingsServiceProxy) adsManager.settingsService).setStatusCallback(new dm(adsManager, 1));
                    ((SettingsServiceProxy) adsManager.settingsService).setAdapterFactory(new Ma());
                } catch (RemoteException e) {
                    // A RemoteException from the settings calls is handed to Gd.h, and the rest of
                    // the setup still runs.
                    Gd.h("MobileAdsSettingManager initialization failed", e);
                }
                I7_2.b(this);
                // Both background paths need the same FlagTableHolder flag. The b8_2.a path runs
                // on yd.a and the b8_2.b path runs on yd.b; with neither, setup runs on the main
                // thread that calls onCreate.
                if (((Boolean) b8_2.a.r()).booleanValue() && ((Boolean) FlagTableHolder.INSTANCE.flags.a(I7_2.H7)).booleanValue()) {
                    Gd.b("Initializing on bg thread");
                    yd.a.execute(new Wl(adsManager, this, adsPlaceholder));
                } else if (((Boolean) b8_2.b.r()).booleanValue() && ((Boolean) FlagTableHolder.INSTANCE.flags.a(I7_2.H7)).booleanValue()) {
                    yd.b.execute(new tq(adsManager, this, adsPlaceholder));
                } else {
                    Gd.b("Initializing on calling thread");
                    adsManager.startInitialization(this);
                }
            }
        }

        SharedPreferences prefs = getSharedPreferences("installpref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The flag defaults to false, so the referrer is queried on every launch until the key is
        // stored as true. The editor goes to the listener, and nothing in this method commits it.
        if (!prefs.getBoolean("dexerto", false)) {
            referrerClient = InstallReferrerClient.newBuilder(this).build();

            // startConnection returns at once; the result arrives later in the AdImage listener.
            referrerClient.startConnection(new AdImage(3, this, editor, false));
        }

        // application was set to this at the top of onCreate, so the application itself is passed.
        FirebaseInitializer.initialize(application);


        // The fetch result is handled by PendingTask with kind 4, and onCreate does not wait for
        // it.
        RemoteConfigClient.getInstance()
                .fetch()
                .addListener(new PendingTask(this, 4));


    }


    /**
     * This and the other activity callbacks below are empty, so the registration in onCreate
     * changes nothing.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    /**
     * Runs on each process ON_START through the observer added in onCreate; the body is empty.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
    }
}
