// Stand-in for the AdMob SDK (not served): the mediation adapter factory.
package com.google.android.gms.internal.ads;

/** No mediation adapters exist in the stand-in. */
public class Ma {
}
