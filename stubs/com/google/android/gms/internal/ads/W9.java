// Stand-in for the AdMob SDK (not served): the callback of a finished ad request.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import java.util.List;

/** s1 takes the results. */
public class W9 {
    public void s1(List results) throws RemoteException {
    }
}
