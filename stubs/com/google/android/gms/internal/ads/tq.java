// Stand-in for the AdMob SDK (not served): a merged runnable (kind 8 loads native ads; the other constructor initializes MobileAds).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import adsclient.MobileAdsInitializer;

/** Kind 8 loads a native ad request on its loader; kind 0 starts MobileAds initialization. */
public class tq implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public Context context;

    public tq(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public tq(Object manager, Context context, Object listener) {
        this.kind = 0;
        this.target = manager;
        this.payload = listener;
        this.context = context;
    }

    @Override
    public void run() {
        if (kind == 8) {
            d3.AdLoader loader = (d3.AdLoader) target;
            try {
                loader.service.loadAd(payload);
            } catch (RemoteException e) {
                Gd.e("Failed to load ad.", e);
            }
        } else {
            ((MobileAdsInitializer) target).startInitialization(context);
        }
    }
}
