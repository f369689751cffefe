// Stand-in for the AdMob SDK (not served): the proxy of a remote executor.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderProxy;

/** A remote executor; with no service every call fails, so the caller runs the work itself. */
public class i9 extends BinderProxy {
    public i9(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.IExecutor");
    }

    @Override
    public Parcel transactAndRead(Parcel data, int code) throws RemoteException {
        data.recycle();
        throw new RemoteException("No remote executor");
    }
}
