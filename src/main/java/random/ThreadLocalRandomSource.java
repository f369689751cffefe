/*
 * Supplies randomness backed by the calling thread's own ThreadLocalRandom, fetched again on every
 * call rather than stored.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import randomness.RandomSource;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public final Random getRandom() {
        // The returned generator belongs to the current thread, so callers should use it on that
        // thread only.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        // Fails with an exception if current() ever returned null.
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
