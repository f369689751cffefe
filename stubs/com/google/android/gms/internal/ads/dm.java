// Stand-in for the AdMob SDK (not served): the initialization status callback (merged class, kind 1).
package com.google.android.gms.internal.ads;

import adsclient.PasswordProtectTask;

/** Kind 1 tells the initialization manager that initialization is complete. */
public class dm implements Runnable {
    public final PasswordProtectTask manager;
    public final int kind;

    public dm(PasswordProtectTask manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.onInitialized();
    }
}
