// Stand-in for BouncyCastle's PKCS7Padding as iText shaded it (package r8; kept with the other shaded cipher parts, which bcprov's classes cannot replace): only the iText crypto kind of ActionDispatcher uses it.
package r8;

/** PKCS#7 block padding. */
public class PKCS7Padding {
}
