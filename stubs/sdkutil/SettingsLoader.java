// Stand-in for the Facebook SDK (not served): the loader of the settings it fetches for the app.
package sdkutil;

/** Loads the app's settings from the server; without a network there is nothing to load. */
public final class SettingsLoader {
    public static void load(SettingsLoader loader) {
    }
}
