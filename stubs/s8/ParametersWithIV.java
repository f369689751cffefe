// Stand-in for BouncyCastle's ParametersWithIV as iText shaded it (package s8; its fields are set directly, so bcprov's ParametersWithIV cannot take its place): only the iText crypto kind of ActionDispatcher uses it.
package s8;

/** A key with an initialisation vector. */
public class ParametersWithIV {

    public byte[] iv;
    public KeyParameter parameters;
}
