// Stand-in for the Facebook SDK (not served): the callback of its app-indexing Graph request.
package app.support2;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

/** Receives the app-indexing response; nothing is done with it. */
public final class IndexingRequestCallback implements GraphRequest.Callback {
    @Override
    public void onCompleted(GraphResponse response) {
    }
}
