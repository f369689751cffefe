// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package measurement;

import java.io.IOException;
import java.util.Map;

/** Network failure callback of the measurement uploader. */
public interface HttpResponseListener {
    void onHttpFailure(String header, int responseCode, IOException throwable, byte[] body, Map<?, ?> headers);
}
