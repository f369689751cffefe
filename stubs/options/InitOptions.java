// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package options;

/** Measurement initialisation parameters. */
public class InitOptions {
}
