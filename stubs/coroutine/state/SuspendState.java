// Stand-in for kotlin-stdlib's CoroutineSingletons under the renamed name coroutine.state.SuspendState: hands on the real COROUTINE_SUSPENDED marker.
package coroutine.state;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Markers a suspend function returns. */
public final class SuspendState {

    /** Returned by a suspend function that suspended. */
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendState() {
    }
}
