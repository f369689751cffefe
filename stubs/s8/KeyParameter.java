// Stand-in for BouncyCastle's KeyParameter as iText shaded it (package s8; its key field is set directly, so bcprov's KeyParameter cannot take its place): only the iText crypto kind of ActionDispatcher uses it.
package s8;

/** A key. */
public class KeyParameter {

    public byte[] key;
}
