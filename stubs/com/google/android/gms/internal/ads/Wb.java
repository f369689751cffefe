// Stand-in for the AdMob SDK (not served): the queue of fetched content.
package com.google.android.gms.internal.ads;

import java.util.LinkedList;

/** A queue: s its lock, t its items, f adds one. */
public class Wb {
    public final Object s = new Object();
    public final Object t = new LinkedList();

    public void f(W5_2 content) {
        synchronized (s) {
            ((LinkedList) t).add(content);
        }
    }
}
