// Stand-in for BouncyCastle's AESEngine as iText shaded it (renamed p8.a_2): only the iText crypto kind of ActionDispatcher uses it.
package p8;

/** The AES block cipher. */
public class a_2 implements o8.a_2 {

    /** Working key. */
    public Object b;

    @Override
    public int b() {
        return 16;
    }

    @Override
    public int a(int inOff, int outOff, byte[] in, byte[] out) {
        return 0;
    }
}
