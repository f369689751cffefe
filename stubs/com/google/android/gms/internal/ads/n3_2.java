// Stand-in for the AdMob SDK (not served): parcel helpers.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;

/** e writes a binder object into a parcel. */
public final class n3_2 {
    private n3_2() {
    }

    public static void e(Parcel parcel, Object value) {
        parcel.writeStrongBinder(value instanceof IInterface ? ((IInterface) value).asBinder() : null);
    }
}
