// Stand-in for the Facebook SDK (not served): com.facebook.FacebookSdk, also called under its
// obfuscated name m_2. No network; nothing leaves the process.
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
    public static final HashSet<LoggingBehavior> a = new HashSet<>();

    /** The application id, set by the caller before initialization. */
    public static volatile String c;

    /** The application context, set by initialization. */
    public static volatile Context h;

    /** Whether events are logged automatically. */
    public static volatile Boolean o;

    /** Host of the web dialogs. */
    public static final String g_2 = "facebook.com";

    private static volatile boolean initialized;

    private FacebookSdk() {
    }

    /** Initializes the SDK with the application context; the app id is the one already in c. */
    public static synchronized void j(Context context) {
        h = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Runs SDK work on the calling thread: there is no background work to wait for. */
    public static Executor a() {
        return Runnable::run;
    }

    /** The Graph API version used in dialog paths. */
    public static String b() {
        return "v16.0";
    }

    /** Whether debug logging is on; it never is. */
    public static boolean f() {
        return false;
    }
}
