// Stand-in for the AdMob SDK (not served): the exception a failed remote call is reported with.
package com.google.android.gms.internal.ads;

/** Wraps the cause of a failed remote call. */
public class Hd extends Exception {
    public Hd(Throwable cause) {
        super(cause);
    }
}
