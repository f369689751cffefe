// Stand-in for the Firebase Realtime Database (not served).
package common;

/** Database configuration. */
public class ConfigHolder {
}
