// Stand-in for the AdMob SDK (not served): the AdMob mediation adapter (only its class name is used).
package com.google.ads.mediation.admob;

/** The adapter class. */
public class AdMobAdapter {
}
