// Stand-in for BouncyCastle's AESEngine as iText shaded it (package p8; its fields are set directly, so bcprov's AESEngine cannot take its place): only the iText crypto kind of ActionDispatcher uses it.
package p8;

/** The AES block cipher. */
public class AESEngine implements o8.BlockCipher {

    /** Working key. */
    public Object workingKey;

    @Override
    public int getBlockSize() {
        return 16;
    }

    /**
     * Writes nothing and returns 0 here; BouncyCastle's AESEngine processes the block and returns
     * 16.
     */
    @Override
    public int processBlock(int inOff, int outOff, byte[] in, byte[] out) {
        return 0;
    }
}
