// Stand-in for BouncyCastle's PaddedBufferedBlockCipher as iText shaded it (renamed, R8 placed it under internal.ads): only the iText crypto kind of ActionDispatcher uses it.
package com.google.android.gms.internal.ads;

/** A block cipher with padding and a block buffer. */
public class TC {

    /** Bytes buffered. */
    public int a;
    /** For encryption. */
    public boolean b;
    /** Block buffer. */
    public Object c;
    public o8.BlockCipher d;
    public Object e;

    /** doFinal into output; returns the bytes written. */
    public int l(byte[] output) {
        // Writes nothing and returns 0; BouncyCastle's doFinal processes the last buffered block
        // with its padding.
        return 0;
    }

    /** reset() */
    public void m() {
        a = 0;
    }
}
