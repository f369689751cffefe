/*
 * Suspending callback that takes a SuspendFunction and a completion continuation and returns an
 * Object.
 */
package coroutine.resumable;

import kotlin.coroutines.Continuation;

public interface SuspendBlock {

    Object invokeBlock(SuspendFunction suspendFunction, Continuation<Object> completion);
}
