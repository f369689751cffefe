// Stand-in for an R8-merged class under an AdMob name (not served): kind 18 is a database listen callback; it also serves as a websocket listener.
package com.google.android.gms.internal.ads;

/** Merged listener: s is the object that made it, r the value it carries; t is told of a failure. */
public class Dl {
    public final int kind;
    public final Object s;
    public final Object r;
    public Throwable failure;

    public Dl(int kind, Object s, Object r, boolean unused) {
        this.kind = kind;
        this.s = s;
        this.r = r;
    }

    public void t(Throwable failure) {
        this.failure = failure;
    }
}
