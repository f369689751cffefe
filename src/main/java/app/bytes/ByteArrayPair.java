/*
 * Holds two byte arrays together, keeping the references exactly as passed.
 */
package app.bytes;

public final class ByteArrayPair {
    public final byte[] a;
    public final byte[] b;

    public ByteArrayPair(byte[] a, byte[] b) {
        this.a = a;
        this.b = b;
    }
}
