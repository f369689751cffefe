// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** Upload settings. */
public class UploadSettings {
    public ReferrerClient referrerClient;
}
