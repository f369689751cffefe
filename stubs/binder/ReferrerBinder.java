// Stand-in for play-services-base (GMS client internals, not served).
package binder;

import android.os.Parcel;
import android.os.RemoteException;

/** Binder of the install-referrer service. */
public interface ReferrerBinder {
    Parcel obtainParcel();

    Parcel transactAndRead(Parcel data, int code) throws RemoteException;
}
