// Stand-in for the Firebase Realtime Database (not served).
package widget;

import common.ConfigHolder;
import core.ExecutorWrapper;
import dispatch.DispatchCallback;

/** Settings of a database connection. */
public class ConnectionConfig {
    public final ConfigHolder config;
    public final DispatchCallback authTokenProvider;
    public final DispatchCallback appCheckTokenProvider;
    public final ExecutorWrapper executor;
    public final String userAgent;
    public final String applicationId;
    public final String sslCacheDirectory;

    public ConnectionConfig(ConfigHolder config, DispatchCallback authTokenProvider, DispatchCallback appCheckTokenProvider,
            ExecutorWrapper executor, String userAgent, String applicationId, String sslCacheDirectory) {
        this.config = config;
        this.authTokenProvider = authTokenProvider;
        this.appCheckTokenProvider = appCheckTokenProvider;
        this.executor = executor;
        this.userAgent = userAgent;
        this.applicationId = applicationId;
        this.sslCacheDirectory = sslCacheDirectory;
    }
}
