// Stand-in for the Facebook SDK (not served): com.facebook.UserSettingsManager.
package com.facebook;

import java.util.concurrent.atomic.AtomicBoolean;

/** The user settings of the SDK, kept in memory only. */
public final class UserSettingsManager {
    /** Whether the settings have been initialized. */
    public static final AtomicBoolean isInitialized = new AtomicBoolean(false);

    /** Automatic SDK initialization. */
    public static final UserSetting autoInitEnabled = new UserSetting(true);

    /** Automatic event logging. */
    public static final UserSetting autoLogAppEventsEnabled = new UserSetting(true);

    /** Codeless event setup. */
    public static final UserSetting codelessSetupEnabled = new UserSetting(true);

    private UserSettingsManager() {
    }

    public static void initializeIfNotInitialized() {
        // Only sets the flag; the SDK here also loads stored and manifest settings.
        isInitialized.set(true);
    }

    /** Stores a changed setting; the value stays in memory only. */
    public static void storeUserSetting(UserSetting setting) {
    }

    /** Whether events are logged automatically. */
    public static boolean getAutoLogAppEventsEnabled() {
        return autoLogAppEventsEnabled.getValue();
    }
}
