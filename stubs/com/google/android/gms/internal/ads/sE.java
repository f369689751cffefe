// Stand-in for the AdMob SDK (not served): the bundled video player's program-map reader.
package com.google.android.gms.internal.ads;

/** Reader of one program map, kept for its extractor and packet id. */
public class sE {
    public final c1_2 extractor;
    public final int pid;

    public sE(c1_2 extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }
}
