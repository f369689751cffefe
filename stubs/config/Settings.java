// Stand-in for Firebase Performance Monitoring (not served).
package config;

/** Performance settings. */
public class Settings {
}
