// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package U3;

/** Measurement log writer; the stand-in keeps nothing. */
public class LogWriter {
    public void c(String message) {
    }

    public void d(String message, Object arg) {
    }

    public void b(Object arg1, Object arg2, String message) {
    }

    public void e(String message, Object arg1, Object arg2, Object arg3) {
    }

    public void log(String message) {
    }

    public void log(String message, Object arg) {
    }

    public void logValue(String message, Object value) {
    }

    public void logWithValue(String message, Object value) {
    }

    public void logWithArg(String message, Object arg) {
    }

    public void logPair(Object first, Object second, String message) {
    }
}
