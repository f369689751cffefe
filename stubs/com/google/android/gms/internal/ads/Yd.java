// Stand-in for the AdMob SDK (not served): the video player adapter.
package com.google.android.gms.internal.ads;

/** Reports player events; they go nowhere in the stand-in. */
public class Yd implements Td {
    public void c(String event, String key1, String value1, String key2, String value2) {
    }
}
