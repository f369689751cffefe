// Stand-in for the AdMob SDK (not served): a listener of the ad's web view events.
package com.google.android.gms.internal.ads;

import java.util.Map;

/** Receives an event with its parameters. */
public interface ea {
    default void a(String event, Map params) {
    }
}
