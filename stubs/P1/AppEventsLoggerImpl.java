// Stand-in for the Facebook SDK (not served): its event logger AppEventsLoggerImpl. Nothing is sent
// and no event is kept.
package P1;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;

/** Logs app events for one application id. */
public final class AppEventsLoggerImpl {
    /** Guards the first creation of the anonymous device id. */
    public static final Object staticLock = new Object();

    /** The anonymous device id, once read or made. */
    public static volatile String anonymousAppDeviceGUID;

    /** Where this logger's events go. */
    public final Config config;

    public AppEventsLoggerImpl(Context context, String applicationId) {
        this.config = new Config(applicationId != null ? applicationId : FacebookSdk.applicationId);
    }

    /** Logs an event; no caller reads events back, so none is kept. */
    public void logEvent(String eventName, Bundle parameters) {
    }

    /** The destination of a logger's events: the application id they are logged for. */
    public static final class Config {
        public final String endpoint;

        Config(String endpoint) {
            this.endpoint = endpoint;
        }
    }
}
