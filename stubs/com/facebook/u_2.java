// Stand-in for the Facebook SDK (not served): com.facebook.GraphRequestBatch under its obfuscated
// name.
package com.facebook;

import android.os.Handler;

import java.util.ArrayList;

/** A batch of Graph requests with the callbacks run once the batch completes. */
public class u_2 {
    /** Callbacks run after the batch. */
    public final ArrayList<d_2> s = new ArrayList<>();

    /** Handler the callbacks are posted to; null until the batch is sent. */
    public Handler q;
}
