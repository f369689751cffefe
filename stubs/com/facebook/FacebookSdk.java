// Stand-in for the Facebook SDK (not served): com.facebook.FacebookSdk. No network; nothing leaves
// the process.
package com.facebook;

import android.content.Context;

import java.util.HashSet;
import java.util.concurrent.Executor;

/**
 * The SDK's global state: the application id and context that initialization records, the set
 * of enabled logging behaviours, and the executor SDK work runs on.
 */
public final class FacebookSdk {
    /** Enabled logging behaviours; callers change it under its own lock. */
    public static final HashSet<LoggingBehavior> loggingBehaviors = new HashSet<>();

    /** The application id, set by the caller before initialization. */
    public static volatile String applicationId;

    /** The application context, set by initialization. */
    public static volatile Context applicationContext;

    /** Whether events are logged automatically. */
    public static volatile Boolean autoLogAppEventsEnabled;

    /** Host of the web dialogs. */
    public static final String FACEBOOK_COM = "facebook.com";

    private static volatile boolean initialized;

    private FacebookSdk() {
    }

    /** Initializes the SDK with the application context; the app id is the one already in applicationId. */
    public static synchronized void sdkInitialize(Context context) {
        // Unlike the SDK, this reads no app id from the manifest and starts no background setup.
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Runs SDK work on the calling thread: there is no background work to wait for. */
    public static Executor getExecutor() {
        return Runnable::run;
    }

    /** The Graph API version used in dialog paths. */
    public static String getGraphApiVersion() {
        return "v16.0";
    }

    /** Whether debug logging is on; it never is. */
    public static boolean isDebugEnabled() {
        return false;
    }
}
