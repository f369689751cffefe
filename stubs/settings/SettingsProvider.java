// Stand-in for Firebase Crashlytics (not served).
package settings;

/** Provides Crashlytics settings. */
public interface SettingsProvider {
}
