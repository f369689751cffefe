// Stand-in for the AdMob SDK (not served): the proxy of the ad measurement manager.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

import app.binder.BinderProxy;

/** Binder proxy of the measurement manager. */
public class nf extends BinderProxy implements pf {
    public nf(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
    }
}
