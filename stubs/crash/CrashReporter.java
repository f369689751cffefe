// Stand-in for kotlin-stdlib's EmptyCoroutineContext under the renamed name crash.CrashReporter; hands out the real one.
package crash;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** The empty coroutine context. */
public final class CrashReporter {

    public static final CoroutineContext instance = EmptyCoroutineContext.INSTANCE;

    private CrashReporter() {
    }
}
