// Stand-in for the Facebook SDK (not served): com.facebook.GraphRequestBatch.
package com.facebook;

import android.os.Handler;

import java.util.ArrayList;

/** A batch of Graph requests with the callbacks run once the batch completes. */
public class GraphRequestBatch {
    /** Callbacks run after the batch. */
    public final ArrayList<Callback> callbacks = new ArrayList<>();

    /** Handler the callbacks are posted to; null until the batch is sent. */
    public Handler callbackHandler;

    /** Told when every request of a batch has completed. */
    public interface Callback {
        void onBatchCompleted();
    }
}
