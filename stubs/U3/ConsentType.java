// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package U3;

/** Consent types. */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
