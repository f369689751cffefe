// Stand-in for the AdMob SDK (not served): the video player interface.
package com.google.android.gms.internal.ads;

/** A video player. */
public interface Td {
}
