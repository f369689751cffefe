// Stand-in for the AdMob SDK (not served): the SDK's internal singleton.
package app.adsinternal;

/** Holds the content-fetch state and the error reporter. */
public class AdsSingleton {
    public static final AdsSingleton instance = new AdsSingleton();

    public final com.bumptech.glide.manager.TrackerOrHostInfo fetchState = new com.bumptech.glide.manager.TrackerOrHostInfo(0, null, null, false);
    public final ErrorReporter errorReporter = new ErrorReporter();

    /** Reports SDK errors; the stand-in keeps none. */
    public static class ErrorReporter {
        public void g(String where, Throwable error) {
        }
    }
}
