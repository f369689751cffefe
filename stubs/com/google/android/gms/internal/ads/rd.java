// Stand-in for the AdMob SDK (not served): an executor holder.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executors;

/** i holds a scheduled executor. */
public class rd {
    public Object i = Executors.newSingleThreadScheduledExecutor();
}
