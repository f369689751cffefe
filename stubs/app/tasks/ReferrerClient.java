// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** Install-referrer client of the measurement uploader. */
public class ReferrerClient {
}
