// Stand-in for a BouncyCastle-lite internal (CipherParameters, its cipher-parameters marker):
// only the interface app.codec.Codec names it, and nothing implements that.
package app.codec;

/** Key material or settings handed to a block cipher. */
public interface CipherParameters {
}
