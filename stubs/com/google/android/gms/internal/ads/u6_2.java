// Stand-in for the AdMob SDK (not served): a remote service client.
package com.google.android.gms.internal.ads;

import android.os.DeadObjectException;

/** A client whose service t() returns; with no service there is nothing to return. */
public class u6_2 {
    public Object t() throws DeadObjectException {
        throw new DeadObjectException();
    }
}
