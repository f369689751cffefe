// Stand-in for the AdMob SDK (not served): the MobileAds settings service.
package adsclient;

/** Keeps the status callback and adapter factory; initialize() completes at once. */
public class SettingsServiceProxy {
    public Runnable statusCallback;
    public Object adapterFactory;

    public void setStatusCallback(Runnable statusCallback) {
        this.statusCallback = statusCallback;
    }

    public void setAdapterFactory(Object adapterFactory) {
        this.adapterFactory = adapterFactory;
    }

    public void initialize() {
        if (statusCallback != null) {
            statusCallback.run();
        }
    }
}
