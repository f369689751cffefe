// Stand-in for an R8-merged class under a Glide name (AdMob SDK and Firebase Realtime Database, not served): a tracker state (AdMob) and a database host info (kind 8).
package com.bumptech.glide.manager;

import android.content.Context;

/** Merged class: a lock and the tracked activity holder (AdMob); kind 8 holds a database host. */
public class TrackerOrHostInfo {
    public final int kind;
    public final Object host;
    public final Object namespace;
    public final boolean secure;
    public final Object lock = new Object();
    public Object tracker;

    public TrackerOrHostInfo(int kind, Object host, Object namespace, boolean secure) {
        this.kind = kind;
        this.host = host;
        this.namespace = namespace;
        this.secure = secure;
    }

    /** Starts tracking the context's activities; the stand-in tracks nothing. */
    public void startTracking(Context context) {
    }
}
