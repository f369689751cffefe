// Stand-in for kotlinx-coroutines' SharedFlowImpl/StateFlowImpl (internal, renamed): only a library coroutine frame uses it.
package coroutine.resumable;

import coroutine.core.Completion;

/** A flow shared between collectors. */
public class SharedState {

    public Object subscribe(Object collector, Completion completion) {
        return null;
    }
}
