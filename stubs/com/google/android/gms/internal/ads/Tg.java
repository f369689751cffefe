// Stand-in for the AdMob SDK (not served): the client of a remote executor.
package com.google.android.gms.internal.ads;

/** i is the remote service. */
public class Tg {
    public Object i = new i9(null);
}
