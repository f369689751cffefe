// Stand-in for BouncyCastle's ParametersWithIV as iText shaded it (renamed s8.b_2): only the iText crypto kind of ActionDispatcher uses it.
package s8;

/** A key with an initialisation vector. */
public class b_2 {

    public byte[] a;
    public a_2 b;
}
