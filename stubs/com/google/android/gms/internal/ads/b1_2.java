// Stand-in for the AdMob SDK (not served): the bundled video player's section reader.
package com.google.android.gms.internal.ads;

/** Reads sections for a program-map reader. */
public class b1_2 {
    public final sE reader;

    public b1_2(sE reader) {
        this.reader = reader;
    }
}
