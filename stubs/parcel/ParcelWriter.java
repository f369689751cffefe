// Stand-in for play-services-base (GMS client internals, not served).
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes safe-parcel headers. */
public class ParcelWriter {
    /** Starts an object: header with a size placeholder; returns where the data starts. */
    public static int beginObject(Parcel parcel, int header) {
        parcel.writeInt(0xFFFF0000 | header);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes a field header for a field of the given size. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        // Sizes from 0xFFFF overflow here; SafeParcelWriter writes those as separate ints.
        parcel.writeInt((size << 16) | id);
    }

    /** Fills in the size of an object started with beginObject. */
    public static void finishObject(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObject(parcel, id);
        value.writeToParcel(parcel, flags);
        finishObject(parcel, start);
    }
}
