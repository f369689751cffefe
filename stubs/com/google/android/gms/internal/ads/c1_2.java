// Stand-in for the AdMob SDK (not served): the bundled video player's transport-stream extractor.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

/** Keeps the payload readers by packet id in e. */
public class c1_2 {
    public final SparseArray e = new SparseArray();
}
