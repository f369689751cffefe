// Stand-in for kotlinx-coroutines' flow collect helpers (internal, renamed) that the library coroutine frames of coroutine.resumable resume; nothing is collected.
package coroutine.resumable;

import coroutine.core.Completion;

/** Flow collect helpers. */
public final class FilterClickListener {

    private FilterClickListener() {
    }

    public static Object collectInto(Object flow, Object collector, Completion completion) {
        return null;
    }

    public static Object collectSingle(Object flow, Completion completion) {
        return null;
    }
}
