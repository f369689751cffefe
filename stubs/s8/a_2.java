// Stand-in for BouncyCastle's KeyParameter as iText shaded it (renamed s8.a_2): only the iText crypto kind of ActionDispatcher uses it.
package s8;

/** A key. */
public class a_2 {

    public byte[] a;
}
