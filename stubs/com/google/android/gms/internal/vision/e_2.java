// Stand-in for Mobile Vision's recognised-line parcel (play-services-vision, not served): one line
// of text that Tesseract read, with its block (z) and its place in the block (A).
package com.google.android.gms.internal.vision;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A recognised line: block index z, line index A within the block, and the text.
 */
public class e_2 implements Parcelable {
    public final int z;
    public final int A;
    public final String text;

    public e_2(int block, int line, String text) {
        this.z = block;
        this.A = line;
        this.text = text;
    }

    public static final Creator<e_2> CREATOR = new Creator<e_2>() {
        @Override
        public e_2 createFromParcel(Parcel in) {
            int block = in.readInt();
            int line = in.readInt();
            return new e_2(block, line, in.readString());
        }

        @Override
        public e_2[] newArray(int size) {
            return new e_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(z);
        out.writeInt(A);
        out.writeString(text);
    }
}
