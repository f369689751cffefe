// Stand-in for BouncyCastle's BlockCipher as iText shaded it (package o8; the app's stand-in ciphers implement it, so bcprov's BlockCipher cannot take its place): only the iText crypto kind of ActionDispatcher uses it.
package o8;

/** A block cipher. */
public interface BlockCipher {

    /** The block size in bytes. */
    int getBlockSize();

    /** Processes one block from in at inOff into out at outOff; returns the bytes written. */
    int processBlock(int inOff, int outOff, byte[] in, byte[] out);
}
