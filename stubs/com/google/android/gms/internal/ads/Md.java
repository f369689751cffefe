// Stand-in for the AdMob SDK (not served): a settable result (c sets the value, d the failure).
package com.google.android.gms.internal.ads;

/** A result that is set once. */
public class Md {
    public Object value;
    public Throwable failure;

    public void c(Object value) {
        this.value = value;
    }

    public void d(Throwable failure) {
        this.failure = failure;
    }
}
