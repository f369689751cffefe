// Stand-in for the AdMob SDK (not served): runs MobileAds initialization on a background thread.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adsclient.MobileAdsInitializer;

/** Starts initialization for the manager. */
public class Wl implements Runnable {
    public final MobileAdsInitializer manager;
    public final Context context;
    public final Object listener;

    public Wl(MobileAdsInitializer manager, Context context, Object listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
