// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package U3;

import java.io.IOException;
import java.util.Map;

/** Network response callback. */
public interface NetworkResponseCallback {
    void onNetworkResponse(String url, int code, IOException error, byte[] body, Map headers);
}
