// Stand-in for a kotlinx-coroutines flow forwarding collector (internal): only a library coroutine frame uses it.
package coroutine.resumable;

import kotlin.coroutines.Continuation;

/** Forwards values to the next collector. */
public class ForwardingStage {

    public Object forward(Object value, Continuation<Object> completion) {
        return null;
    }
}
