// Stand-in for the AdMob SDK (not served): the mediation load callback.
package com.google.android.gms.internal.ads;

/** Told when a mediation ad failed to load. */
public interface L1_2 {
    default void i(Al error) {
    }
}
