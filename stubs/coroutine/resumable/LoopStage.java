// Stand-in for a kotlinx-coroutines channel loop (internal, renamed): only a library coroutine frame uses it.
package coroutine.resumable;

import coroutine.core.Completion;

/** Iterates a channel. */
public class LoopStage {

    public Object iterate(Object value, Completion completion) {
        return null;
    }
}
