// Stand-in for the AdMob SDK (not served): an internal type the merged classes only pass along.
package com.google.android.gms.internal.ads;

/** Internal type without members. */
public class eh {
}
