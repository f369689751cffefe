// Stand-in for the AdMob SDK (not served): a native ad image.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import app.wrapper.WrappedObject;

/** A remote image: c its drawable; a, d, f and b its other properties. */
public class L8_2 {
    public WrappedObject c() throws RemoteException {
        return null;
    }

    public void a() throws RemoteException {
    }

    public void d() throws RemoteException {
    }

    public void f() throws RemoteException {
    }

    public void b() throws RemoteException {
    }
}
