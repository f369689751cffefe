// Stand-in for the Firebase Realtime Database (not served).
package database;

import app.AppHandle;
import com.google.android.gms.internal.ads.Pr;
import common.ConfigHolder;
import core.ExecutorWrapper;

/** Database context: platform, providers and executors. */
public class DatabaseContext {
    public ConfigHolder config = new ConfigHolder();
    public TokenProvider authProvider = new TokenProvider();
    public TokenProvider appCheckProvider = new TokenProvider();
    public String userAgent = "";
    public AppHandle app = new AppHandle();
    /**
     * Runs events on the caller's thread, where Firebase posts them to Android's main thread.
     */
    public ExecutorWrapper eventTarget = new ExecutorWrapper();
    private final Pr platform = new Pr();
    private final ExecutorWrapper executor = new ExecutorWrapper();

    public Pr getPlatform() {
        return platform;
    }

    public ExecutorWrapper getExecutor() {
        return executor;
    }
}
