// Stand-in for the AdMob SDK (not served): the owner interface of the video player.
package com.google.android.gms.internal.ads;

/** Owner of a video player. */
public interface N3_2 {
}
