// Stand-in for the AdMob SDK (not served): an ad error (merged class; kind 1 is the frame-metrics holder PendingTask uses).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

/** An ad error: r the code, s the message, t the domain or, for kind 1, a list of listeners. */
public class Al {
    public final int kind;
    public int r;
    public Object s;
    public Object t;
    /** For kind 1, the frame metrics listener. */
    public Object u;

    public Al(int kind) {
        this.kind = kind;
        this.t = new ArrayList();
    }

    /** The error in the form the remote callback takes. */
    public Object e() {
        return this;
    }

    public int d() {
        return r;
    }
}
