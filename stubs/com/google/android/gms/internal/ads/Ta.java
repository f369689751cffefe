// Stand-in for the AdMob SDK (not served): the mediation ad callback.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Receives a mediation failure: z1 the error, Q0 code and message, A the code. */
public class Ta {
    public void z1(Object error) throws RemoteException {
    }

    public void Q0(int code, String message) throws RemoteException {
    }

    public void A(int code) throws RemoteException {
    }
}
