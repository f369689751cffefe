/*
 * Holds one shared SeedableRandom. It is seeded once at class load from the current time and free
 * heap memory joined by a plus sign.
 */
package security.seed;

import crypto.SeedableRandom;

public abstract class SeedHolder {

    public static final SeedableRandom generator = new SeedableRandom();

    static {
        final String seedMaterial = System.currentTimeMillis() + "+" + Runtime.getRuntime().freeMemory();
        final byte[] seed = seedMaterial.getBytes();
        generator.addSeed(seed.length, seed);
    }
}
