// Stand-in for the AdMob SDK (not served): the section reader of the bundled video player's stream extractor.
package com.google.android.gms.internal.ads;

/** Reads one table section of a stream: a sets it up, c consumes a packet. */
public interface a1_2 {
    default void a(kn timestampAdjuster, hF output, e1_2 idGenerator) {
    }

    default void c(T_2 packet) {
    }
}
