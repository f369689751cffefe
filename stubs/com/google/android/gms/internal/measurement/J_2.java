// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package com.google.android.gms.internal.measurement;

import android.os.IInterface;

/** The install-referrer service. */
public interface J_2 extends IInterface {
}
