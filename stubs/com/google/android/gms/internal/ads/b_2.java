// Stand-in for a class under an AdMob name (not served): a database listen provider.
package com.google.android.gms.internal.ads;

/** Listen provider without a server. */
public class b_2 {
}
