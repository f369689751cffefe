// Stand-in for BouncyCastle's PKCS7Padding as iText shaded it (renamed r8.a_2): only the iText crypto kind of ActionDispatcher uses it.
package r8;

/** PKCS#7 block padding. */
public class a_2 {
}
