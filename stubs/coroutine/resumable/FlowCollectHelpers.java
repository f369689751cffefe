// Stand-in for kotlinx-coroutines' flow collect helpers (internal) that the library coroutine frames of coroutine.resumable resume; nothing is collected.
package coroutine.resumable;

import kotlin.coroutines.Continuation;

/** Flow collect helpers. */
public final class FlowCollectHelpers {

    private FlowCollectHelpers() {
    }

    public static Object collectInto(Object flow, Object collector, Continuation<Object> completion) {
        return null;
    }

    public static Object collectSingle(Object flow, Continuation<Object> completion) {
        return null;
    }
}
