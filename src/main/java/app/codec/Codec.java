/*
 * Declares a block transform: configure its direction and parameters, process blocks between
 * arrays, then release it.
 */
package app.codec;

public interface Codec {
    int getBlockSize();
    void configure(
            boolean forEncryption, CipherParameters parameters);

    int process(int inputOffset, int outputOffset, byte[] input, byte[] output);
    void release();
}
