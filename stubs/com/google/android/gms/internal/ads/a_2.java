// Stand-in for the AdMob SDK (not served): the bundled video player's bit reader.
package com.google.android.gms.internal.ads;

/** Reads bits from b: q sets the bit position, d reads n bits, u skips n bits. */
public class a_2 {
    public final byte[] b;
    private int bitPosition;

    public a_2(int size, byte[] data) {
        this.b = data;
    }

    public void q(int position) {
        bitPosition = position;
    }

    public int d(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = (b[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
            value = (value << 1) | bit;
            bitPosition++;
        }
        return value;
    }

    public void u(int count) {
        bitPosition += count;
    }
}
