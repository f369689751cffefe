// Stand-in for the Facebook SDK (not served): the callback of a photo-staging request of its web
// dialogs.
package app.web;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.concurrent.CountDownLatch;

/**
 * Writes the staged path of one photo into its slot and counts the photo as settled. A failed
 * request leaves the slot null.
 */
public final class PhotoStageCallback implements GraphRequest.Callback {
    private final String[] paths;
    private final int index;
    private final CountDownLatch latch;

    /** The staging task is not needed by this stand-in; it is taken as the callers pass it. */
    public PhotoStageCallback(Object stagingTask, String[] paths, int index, CountDownLatch latch) {
        this.paths = paths;
        this.index = index;
        this.latch = latch;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        try {
            if (response.jsonObject != null) {
                paths[index] = response.jsonObject.optString("uri", null);
            }
        } finally {
            latch.countDown();
        }
    }
}
