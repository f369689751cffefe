// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package U3;

/** Measurement log writer; the stand-in keeps nothing. */
public class LogWriter {
    public void log(String message) {
    }

    public void log(String message, Object arg) {
    }

    public void log(String message, Object arg1, Object arg2, Object arg3) {
    }

    public void logPair(Object first, Object second, String message) {
    }
}
