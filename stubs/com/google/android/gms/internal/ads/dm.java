// Stand-in for the AdMob SDK (not served): the initialization status callback (merged class, kind 1).
package com.google.android.gms.internal.ads;

import adsclient.MobileAdsInitializer;

/** Kind 1 tells the initialization manager that initialization is complete. */
public class dm implements Runnable {
    public final MobileAdsInitializer manager;
    public final int kind;

    public dm(MobileAdsInitializer manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.onInitialized();
    }
}
