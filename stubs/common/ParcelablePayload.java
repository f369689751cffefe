// Stand-in for play-services-base (GMS client internals, not served).
package common;

import android.os.Parcel;

/** A payload written to a service call. */
public class ParcelablePayload {
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
