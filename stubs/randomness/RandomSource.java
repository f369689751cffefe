// Stand-in for a Kotlin stdlib internal (kotlin.random's platform-random base class, not public API):
// only random.ThreadLocalRandomSource extends it, and nothing creates that.
package randomness;

import java.util.Random;

/** A source of a java.util.Random. */
public abstract class RandomSource {
    public abstract Random getRandom();
}
