// Stand-in for BouncyCastle's CBCBlockCipher as iText shaded it (package q8; its fields are set directly, so bcprov's CBCBlockCipher cannot take its place): only the iText crypto kind of ActionDispatcher uses it.
package q8;

/** Cipher block chaining over another block cipher. */
public class CBCBlockCipher implements o8.BlockCipher {

    public byte[] IV;
    public byte[] cbcV;
    public byte[] cbcNextV;
    public int blockSize;
    public o8.BlockCipher cipher;

    /** init(forEncryption, parameters) */
    public void init(boolean forEncryption, s8.ParametersWithIV parameters) {
    }

    @Override
    public int getBlockSize() {
        return blockSize;
    }

    @Override
    public int processBlock(int inOff, int outOff, byte[] in, byte[] out) {
        return 0;
    }
}
