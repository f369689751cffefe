// Stand-in for the Facebook SDK (not served): the callback of its app-indexing Graph request.
package app.support2;

import com.facebook.q_2;
import com.facebook.v_2;

/** Receives the app-indexing response; nothing is done with it. */
public final class IndexingRequestCallback implements q_2 {
    @Override
    public void a(v_2 response) {
    }
}
