// Stand-in for BouncyCastle's BlockCipher as iText shaded it (renamed o8.a_2): only the iText crypto kind of ActionDispatcher uses it.
package o8;

/** A block cipher. */
public interface a_2 {

    /** The block size in bytes. */
    int b();

    /** Processes one block from in at inOff into out at outOff; returns the bytes written. */
    int a(int inOff, int outOff, byte[] in, byte[] out);
}
