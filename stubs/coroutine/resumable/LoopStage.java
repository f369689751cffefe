// Stand-in for a kotlinx-coroutines channel loop (internal): only a library coroutine frame uses it.
package coroutine.resumable;

import kotlin.coroutines.Continuation;

/** Iterates a channel. */
public class LoopStage {

    public Object iterate(Object value, Continuation<Object> completion) {
        return null;
    }
}
