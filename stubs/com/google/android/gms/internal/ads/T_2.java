// Stand-in for the AdMob SDK (not served): the bundled video player's byte buffer.
package com.google.android.gms.internal.ads;

/** A readable byte buffer: s reads a byte, f skips, g reads a 16-bit length, a copies bytes. */
public class T_2 {
    public final byte[] data;
    public int position;

    public T_2(byte[] data) {
        this.data = data;
    }

    public int s() {
        return data[position++] & 0xFF;
    }

    public void f(int count) {
        position += count;
    }

    public int g() {
        int value = ((data[position] & 0xFF) << 8) | (data[position + 1] & 0xFF);
        position += 2;
        return value;
    }

    public void a(byte[] target, int offset, int length) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }
}
