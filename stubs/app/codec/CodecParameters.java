// Stand-in for a BouncyCastle-lite internal (its cipher-parameters marker, the name is the renamer's):
// only the interface app.codec.Codec names it, and nothing implements that.
package app.codec;

/** Key material or settings handed to a block cipher. */
public interface CodecParameters {
}
