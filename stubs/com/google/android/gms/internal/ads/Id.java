// Stand-in for the AdMob SDK (not served): a receiver of an id string.
package com.google.android.gms.internal.ads;

/** n takes the id. */
public class Id {
    public void n(String id) {
    }
}
