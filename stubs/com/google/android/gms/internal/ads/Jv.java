// Stand-in for the AdMob SDK (not served): a future callback (success s, failure x).
package com.google.android.gms.internal.ads;

/** Told the outcome of an asynchronous step. */
public interface Jv {
    default void s(Object value) {
    }

    default void x(Throwable error) {
    }
}
