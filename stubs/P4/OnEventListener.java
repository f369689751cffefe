// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package P4;

/** Listener for measurement events. */
public interface OnEventListener {
    void onEvent(String origin, String name, android.os.Bundle params, long timestamp);
}
