// Stand-in for the AdMob SDK (not served): the ad measurement manager interface.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

/** The measurement manager. */
public interface pf extends IInterface {
}
