// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package measurement;

import java.io.IOException;

/** An upload; the stand-in never uploads. */
public class UploadTask {
    public void finish(boolean failed, int responseCode, IOException error, byte[] body) {
    }
}
