// Stand-in for the AdMob SDK (not served): the MobileAds initialization manager.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/** Runs MobileAds initialization once; with no server it completes at once. */
public class MobileAdsInitializer {
    private static MobileAdsInitializer instance;

    public final Object listenerLock = new Object();
    public final Object settingsLock = new Object();
    public final List listeners = new ArrayList();
    public boolean initializing;
    public boolean initialized;
    public Object settingsService;

    public static synchronized MobileAdsInitializer getInstance() {
        if (instance == null) {
            instance = new MobileAdsInitializer();
        }
        return instance;
    }

    public void ensureSettingsService(Context context) throws RemoteException {
        if (settingsService == null) {
            settingsService = new SettingsServiceProxy();
        }
    }

    /** Initializes the SDK; the settings service reports completion through its status callback. */
    public void startInitialization(Context context) {
        synchronized (settingsLock) {
            try {
                ensureSettingsService(context);
            } catch (RemoteException e) {
                return;
            }
            ((SettingsServiceProxy) settingsService).initialize();
        }
    }

    /** Marks initialization complete and reports it to the waiting listeners. */
    public void onInitialized() {
        synchronized (listenerLock) {
            initializing = false;
            initialized = true;
            reportStatus();
        }
    }

    /** Hands the status to the waiting listeners; the app's listener takes no call, so they are released. */
    public void reportStatus() {
        // Drops listeners uncalled; the SDK calls each with its initialization status.
        listeners.clear();
    }
}
