// Stand-in for kotlinx-coroutines' SharedFlowImpl/StateFlowImpl (internal): only a library coroutine frame uses it.
package coroutine.resumable;

import kotlin.coroutines.Continuation;

/** A flow shared between collectors. */
public class SharedState {

    public Object subscribe(Object collector, Continuation<Object> completion) {
        return null;
    }
}
