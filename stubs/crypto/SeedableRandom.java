// Stand-in for the random generator iText seeds its encryption IVs from,: only the unused security.seed.SeedHolder holds it.
package crypto;

import java.security.SecureRandom;

/** A random generator that takes extra seed. */
public class SeedableRandom extends SecureRandom {

    /** Mixes the first length bytes of seed in. */
    public void addSeed(int length, byte[] seed) {
        byte[] part = new byte[length];
        System.arraycopy(seed, 0, part, 0, length);
        setSeed(part);
    }
}
