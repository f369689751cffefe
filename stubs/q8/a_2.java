// Stand-in for BouncyCastle's CBCBlockCipher as iText shaded it (renamed q8.a_2): only the iText crypto kind of ActionDispatcher uses it.
package q8;

/** Cipher block chaining over another block cipher. */
public class a_2 implements o8.a_2 {

    public byte[] a;
    public byte[] b;
    public byte[] c;
    public int d;
    public o8.a_2 e;

    /** init(forEncryption, parameters) */
    public void c(boolean forEncryption, s8.b_2 parameters) {
    }

    @Override
    public int b() {
        return d;
    }

    @Override
    public int a(int inOff, int outOff, byte[] in, byte[] out) {
        return 0;
    }
}
